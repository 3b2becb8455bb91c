/*
 * Chooses a small bitmap to show for a file. Directories and most file types map to a fixed key in
 * a private cache of default icons. APK files get the icon from their package archive and images
 * get a downscaled decode, and those two are returned directly without being stored.
 * loadDefaultThumbnails must run before getThumbnail, because it sets the thumbnail size used as a
 * divisor and fills the cache that the lookups read. getFileCategory separately maps an extension
 * to a number from 0 to 5.
 */
package com.tools.filemanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tools.androidsystemcleaner.R;

import java.io.File;
import java.util.Hashtable;

public class ThumbnailLoader {


	/**
	 * Target thumbnail size in pixels. Both stay 0 until loadDefaultThumbnails runs, and
	 * getThumbnail divides by them.
	 */
	static int thumbHeight;
	static int thumbWidth;
	static {
		thumbHeight = 0;
		thumbWidth = 0;
	}
	public static String[] mimeTypes;
	static {
		mimeTypes = (new String[] {
            "*/*", "image/*", "video/*", "application/vnd.android.package-archive", "audio/*", "text/*"
        });
	}

	/**
	 * Only loadDefaultThumbnails puts entries here, under fixed keys such as "apk" or "directory".
	 */
	private static Hashtable thumbnailCache = new Hashtable();



	public static int getFileCategory(String fileName) {
		// Takes the text after the last dot, and with no dot lastIndexOf gives -1, so the whole
		// name is used. Example: "Photo.JPG" becomes "jpg" and returns 1, while "notes.txt"
		// matches no list and returns 0. A null name throws NullPointerException.
		String ext = fileName.substring(fileName.lastIndexOf(".") + 1,
				fileName.length()).toLowerCase();
		if (ext.equals("jpg") || ext.equals("gif") || ext.equals("png")
				|| ext.equals("jpeg") || ext.equals("bmp") || ext.equals("ico")) {
			return 1;

		} else if (ext.equals("3gp") || ext.equals("mp4") || ext.equals("avi")) {
			return 2;
		} else if (ext.equals("apk")) {
			return 3;
		} else if (ext.equals("m4a") || ext.equals("mp3") || ext.equals("mid") || ext.equals("xmf") || ext.equals("ogg")
				|| ext.equals("wav")) {
			return 4;
		}else if(ext.equals("htm") || ext.equals("html") || ext.equals("text") || ext.equals("xml")){
			return 5;
		} else {
			return 0;
		}
	}

	public static Bitmap getThumbnail(final PackageManager packageManager,
			final File file) {
		Bitmap bitmap = null;
		// Directories keep this key and go straight to the cache lookup at the end.
		String cacheKey = "directory";
		if (!file.isDirectory()) {
			String fileName = file.getName();
			String ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
			if (ext.equals("apk")) {
				cacheKey = file.getAbsolutePath();
				if (!thumbnailCache.containsKey(cacheKey)) {
					// A null result means the archive couldn't be parsed, and the code then falls
					// back to the shared "apk" icon, as it does for an icon that is no bitmap.
					PackageInfo packageInfo = packageManager.getPackageArchiveInfo(cacheKey,
									PackageManager.GET_UNINSTALLED_PACKAGES);
					if (packageInfo != null) {
						ApplicationInfo applicationInfo = packageInfo.applicationInfo;
						// point the archive's info at the file so its icon can be loaded
						applicationInfo.sourceDir = cacheKey;
						applicationInfo.publicSourceDir = cacheKey;
						Drawable drawable = packageManager
								.getApplicationIcon(applicationInfo);
						if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
					}
					cacheKey = "apk";
				}
			} else if (ext.equals("jpg") || ext.equals("gif") || ext.equals("png")
							|| ext.equals("jpeg") || ext.equals("bmp") || ext.equals("ico")) {
				cacheKey = file.getAbsolutePath();
				if (!thumbnailCache.containsKey(cacheKey)) {
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						// The first pass fills only the image dimensions into options, without
						// allocating pixels.
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(cacheKey, options);
						// The sample size is the larger integer ratio of image size to thumbnail
						// size. Example with a 30-pixel thumbnail: 1200x900 gives 40 and 30, so
						// inSampleSize is 40, while a 20x20 image gives 0 and is decoded at full
						// size. If loadDefaultThumbnails hasn't run, both sizes are 0 and this
						// division throws into the catch.
						int height = options.outHeight / thumbHeight;
						int width = options.outWidth / thumbWidth;
						int i = width <= height ? height : width;
						if (i > 1)
							options.inSampleSize = i;
						options.inJustDecodeBounds = false;
						options.inPurgeable = true;
						options.inInputShareable = true;
						bitmap = BitmapFactory.decodeFile(cacheKey, options);
						// Copies the decode into a new ARGB_4444 bitmap of the same size by
						// drawing it on a canvas, and the caller gets that copy. A null decode
						// throws here and is caught as well.
						Bitmap normalizedPhoto = Bitmap.createBitmap(bitmap.getWidth(),
										bitmap.getHeight(), Bitmap.Config.ARGB_4444);
						new Canvas(normalizedPhoto).drawBitmap(bitmap, 0.0F, 0.0F, new Paint());
						return normalizedPhoto;
					} catch (Exception exception) {
						// Any failure, such as an unreadable file, falls back to the shared image
						// icon.
						cacheKey = "jpg";
					}
				} 
			} else if (ext.equals("amr") || ext.equals("m4a") || ext.equals("mp3") || ext.equals("mid")
					|| ext.equals("xmf") || ext.equals("ogg") || ext.equals("wav")) {
				// The remaining types only select a shared icon key, and no file is read.
				cacheKey = "m4a";
			}else if (ext.equals("rar") || ext.equals("zip")) {
				cacheKey = "rar";
			} else if (ext.equals("rmvb") || ext.equals("avi") || ext.equals("mp4")) {
				cacheKey = "rmvb";
			} else if (ext.equals("doc")) {
				cacheKey = "doc";
			} else if (ext.equals("xls")) {
				cacheKey = "xls";
			} else {
				cacheKey = "unknow";
			}

		}
		bitmap = (Bitmap) thumbnailCache.get(cacheKey);
		return bitmap;
	}

	/**
	 * The body runs only while thumbHeight is 0, so repeated calls keep the first sizes and
	 * bitmaps.
	 */
	public static void loadDefaultThumbnails(Resources resources) {
		if (thumbHeight == 0) {
			thumbHeight = resources.getDimensionPixelSize(R.dimen.size_30);
			thumbWidth = resources.getDimensionPixelSize(R.dimen.size_30);
			thumbnailCache.put("directory", BitmapFactory.decodeResource(
					resources, R.drawable.filemanager_icon));
			thumbnailCache.put("apk", BitmapFactory.decodeResource(resources,
					R.drawable.filemanager_apk));
			thumbnailCache.put("jpg", BitmapFactory.decodeResource(resources,
					R.drawable.filemanager_image));
			thumbnailCache.put("m4a", BitmapFactory.decodeResource(resources,
					R.drawable.filemanager_music));
			thumbnailCache.put("rar", BitmapFactory.decodeResource(resources,
					R.drawable.filemanager_rar));
			thumbnailCache.put("rmvb", BitmapFactory.decodeResource(resources,
					R.drawable.filemanager_media));
			thumbnailCache.put("unknow", BitmapFactory.decodeResource(
					resources, R.drawable.filemanager_unknow));
		}

	}
}
