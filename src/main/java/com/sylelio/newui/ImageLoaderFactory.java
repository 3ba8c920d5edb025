/*
 * Holds one lazily built, process-wide Universal Image Loader plus cached display options, and
 * offers static helpers that load a URI into an ImageView with avatar, group, rounded or default
 * styling. Every helper goes through getImageLoader, so the first call from any of them configures
 * the library's global instance with the caches and downloader set up here. The avatar and group
 * option objects are created on first use and then shared by all callers.
 */
package com.sylelio.newui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImageLoaderFactory {
	private static ImageLoader imageLoader = null;
	private static int WAIT_BEFORE_LOADING_MS = 100;
    private static DisplayImageOptions avatarOptions = null;
    private static DisplayImageOptions groupAvatarOptions = null;
	
    public static ImageLoader getImageLoader(Context c) {
    	// Initialization runs only while the field is null; later calls return the same instance
    	// and ignore the context passed in.
    	if (imageLoader == null) {
    	    // Create global configuration and initialize ImageLoader with this configuration
            File cacheDir = StorageUtils.getOwnCacheDirectory(c.getApplicationContext(), c.getCacheDir().toString());
            DiskCache diskCache;
            try {
                // LRU disk cache capped at 104,857,600 bytes and 1000 files; if it cannot be
                // opened, the IOException is logged and an unbounded cache in the same directory
                // is used instead.
                diskCache = new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), 100 * 1024 * 1024, 1000); // 100MB
            } catch (IOException e) {
                TTLog.v(e);
                diskCache = new UnlimitedDiskCache(cacheDir);
            }
	    	// The memory cache holds 524,288 bytes. Images saved to disk are resized to at most
	    	// 480x320, two download threads run, and only one size of each image is kept in
	    	// memory.
	    	ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(c).
				diskCacheExtraOptions(480, 320, null)
				.memoryCache(new LruMemoryCache(512 * 1024)) // 512kB
				.memoryCacheSize(512 * 1024) // 512kB
				.diskCache(diskCache)
				.diskCacheSize(100 * 1024 * 1024) // 100MB
				.diskCacheFileCount(1000)
				.imageDownloader(new TTBaseImageDownloader(c))
				.imageDecoder(new BaseImageDecoder(true))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.threadPriority(4)
				.denyCacheImageMultipleSizesInMemory()
				.threadPoolSize(2)
			    .build();
	        imageLoader = ImageLoader.getInstance();
	        imageLoader.init(imageLoaderConfig);
    	}
    	return imageLoader;
    }
    
    
    public static DisplayImageOptions getAvatarOptions(Context context) {
	    // Set options for display user's icons.
        if(avatarOptions == null) {
	    	// Built once and reused; the context argument does not affect the result. A corner
	    	// radius of 1000 px turns typical avatar sizes into circles, and RGB_565 uses two
	    	// bytes per pixel.
	    	avatarOptions = new DisplayImageOptions.Builder()
	        	.showImageOnLoading(R.drawable.avatar)
				.showImageForEmptyUri(R.drawable.missing_avatar_square)
	        	.cacheInMemory(true)
	        	.cacheOnDisk(true)
	        	.displayer(new RoundedBitmapDisplayer(1000)) // make icons round
	        	.bitmapConfig(Bitmap.Config.RGB_565) 
	        	.build();
        }
    	return avatarOptions;
    }
    
    
    public static DisplayImageOptions getGroupAvatarOptions() {
    	// Set options for display group's icons.
        if(groupAvatarOptions == null) {
        	// Same caching as the avatar options but with radius 0, so group images keep square
        	// corners.
        	groupAvatarOptions = new DisplayImageOptions.Builder()
	        	.showImageOnLoading(R.drawable.no_avatar_group)
				.showImageForEmptyUri(R.drawable.missing_avatar_square)
	        	.cacheInMemory(true)
	        	.cacheOnDisk(true)
	        	.displayer(new RoundedBitmapDisplayer(0)) // make no icons round
	        	.bitmapConfig(Bitmap.Config.RGB_565) 
	        	.build();
        }
		return groupAvatarOptions;
    }
    
    public static void loadAvatarIntoView(String uri, ImageView view) {
    	// Only this helper catches OutOfMemoryError and other exceptions, logging them so a failed
    	// avatar load leaves the view as it was; the other helpers let failures propagate.
    	try {
    		getImageLoader(view.getContext()).displayImage(uri, view, getAvatarOptions(view.getContext()));    
    	}
    	catch(OutOfMemoryError e) {
    		TTLog.v("OOM: " + e);
    	} catch(Exception ex) {
    		TTLog.v(ex);
    	}
    }

    public static void loadGroupAvatarIntoView(String uri, ImageView view) {
		getImageLoader(view.getContext()).displayImage(uri, view, getGroupAvatarOptions());	    
    }

    public static void loadImageIntoView(String uri, ImageView view) {
		getImageLoader(view.getContext()).displayImage(uri, view);	    
    }
    
    public static void loadRoundedImageIntoView(String uri, ImageView view) {
    	// Options are built anew on each call and set no cache flags.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
    		.displayer(new RoundedBitmapDisplayer(1000)) 
    		.bitmapConfig(Bitmap.Config.RGB_565) 
    		.build();
		getImageLoader(view.getContext()).displayImage(uri, view, options);	    
    }

    
    public static Bitmap getBitmapForCachedURL(String url, Context context) {
    	if(url != null && context != null) {
    		// Searches only the memory cache, not the disk; calling this also initializes the
    		// loader if needed. Returns the first bitmap found for the URL, or null for a null
    		// argument or no hit.
    		List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoaderFactory.getImageLoader(context).getMemoryCache());
    		if(bitmaps != null && bitmaps.size() > 0 && bitmaps.get(0) != null) {
    			return bitmaps.get(0);
    		}
    	}
    	return null;
    }

    
}
