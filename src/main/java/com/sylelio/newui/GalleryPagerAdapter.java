/*
 * Drives a two-page avatar picker in a ViewPager. Each page inflates the same eight-slot grid:
 * page 0 holds a camera slot plus avatar URLs 0–6, and page 1 holds URLs 7–14, so the string array
 * must supply at least fifteen entries. Every slot carries a tag, either the TAKE_PHOTO integer or
 * its URL, which onClick reads to tell the listener what was chosen. Each slot also has a tick
 * image that marks the current choice. currentURL and takenPhoto are the shared state the ticks
 * are drawn from, and because getItemPosition returns POSITION_NONE, any notifyDataSetChanged
 * rebuilds both pages from that state.
 */
package com.sylelio.newui;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.sylelio.R;

public class GalleryPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Photo shown in the camera slot of page 0; when set, it takes priority over currentURL for
     * the page-0 tick. It is only read when a page is built.
     */
    private Bitmap takenPhoto = null;
    /**
     * URL whose matching slot gets a tick when a page is built; autoSelectImage and
     * setChangedSetAvatarURL update it, onClick does not.
     */
    private String currentURL = null;
    private String[] avatarURLs = null;
    private Integer autoSelectedImage = null;
    private Context context = null;
    /**
     * Integer tag for the camera slot; onClick compares tags against it with equals, so URL string
     * tags never match it.
     */
    private static final int TAKE_PHOTO = 0;
    private GalleryImageSelectionListener imageSelection = null;

    /**
     * Receives the picker's result: either the camera slot or a chosen avatar URL.
     */
    public interface GalleryImageSelectionListener {
        public void onTakeCameraImageSelected();
        public void onChangeAvatarURL(String imageURL);
    }

    @Override
    public void onClick(View v) {
        // Every slot gets a tag in instantiateItem, so a clicked slot always has one; the boxed
        // Integer 0 equals only the camera slot's tag.
        if (v.getTag().equals(TAKE_PHOTO)) {
            imageSelection.onTakeCameraImageSelected();
        }
        else {
            // Ticks are updated directly on the live views rather than through
            // notifyDataSetChanged, since currentURL is left unchanged here.
            imageSelection.onChangeAvatarURL(v.getTag().toString());
            // Looks inside the clicked image's parent for a view tagged "check", which becomes the
            // one tick kept visible; this relies on the layout nesting each image with its tick.
            ImageView checkedTick = (ImageView)((View)(v.getParent())).findViewWithTag("check");
            if(checkedTick != null){
                checkedTick.setVisibility(View.VISIBLE);
            }
            // The grandparent is expected to hold all eight tick views of the current page.
            View parentView = (View)(v.getParent().getParent());
            ImageView tick1 = (ImageView)parentView.findViewById(R.id.small_tick_1);
            ImageView tick2 = (ImageView)parentView.findViewById(R.id.small_tick_2);
            ImageView tick3 = (ImageView)parentView.findViewById(R.id.small_tick_3);
            ImageView tick4 = (ImageView)parentView.findViewById(R.id.small_tick_4);
            ImageView tick5 = (ImageView)parentView.findViewById(R.id.small_tick_5);
            ImageView tick6 = (ImageView)parentView.findViewById(R.id.small_tick_6);
            ImageView tick7 = (ImageView)parentView.findViewById(R.id.small_tick_7);
            ImageView tick8 = (ImageView)parentView.findViewById(R.id.small_tick_8);

            //ensures only one check is visible at any time
            if(checkedTick.getId() != tick1.getId()){
	        		tick1.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick2.getId()){
	        		tick2.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick3.getId()){
	        		tick3.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick4.getId()){
	        		tick4.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick5.getId()){
	        		tick5.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick6.getId()){
	        		tick6.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick7.getId()){
	        		tick7.setVisibility(View.INVISIBLE);
	        }
	        	if(checkedTick.getId() != tick8.getId()){
	        		tick8.setVisibility(View.INVISIBLE);
            }
            // The page-local hiding above cannot reach the other page, which the ViewPager keeps
            // attached as a child, so its ticks are cleared here.
            hideTicksOnOtherPages(v, checkedTick);
        }
    }

    /**
     * Climbs the parent chain from the clicked view to the nearest ViewPager, then hides every
     * small_tick view in every attached page except keep; with no ViewPager ancestor it does
     * nothing. The comparison is by view identity, so a tick with the same id on another page is
     * still hidden.
     */
    private void hideTicksOnOtherPages(View v, View keep) {
        ViewParent p = v.getParent();
        while (p != null && !(p instanceof ViewPager)) {
            p = p.getParent();
        }
        if (p == null) {
            return;
        }
        ViewPager pager = (ViewPager) p;
        int[] tickIds = {R.id.small_tick_1, R.id.small_tick_2, R.id.small_tick_3, R.id.small_tick_4,
                R.id.small_tick_5, R.id.small_tick_6, R.id.small_tick_7, R.id.small_tick_8};
        for (int c = 0; c < pager.getChildCount(); c++) {
            for (int id : tickIds) {
                View tick = pager.getChildAt(c).findViewById(id);
                if (tick != null && tick != keep) {
                    tick.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Reads the avatar URL list once from resources; currentURL may be null, in which case only a
     * taken photo produces a tick.
     */
    public GalleryPagerAdapter(Context context, GalleryImageSelectionListener imageSelectionListener, String currentURL) {
    	this.context = context;
        avatarURLs = context.getResources().getStringArray(R.array.avatarURLs);
        imageSelection = imageSelectionListener;
        this.currentURL = currentURL;
    }

    /**
     * Stores the bitmap without redrawing; it appears the next time page 0 is instantiated, for
     * example after notifyDataSetChanged.
     */
    public void setTakenProfilePicture(Bitmap file) {
        takenPhoto = file;
    }

    public void autoSelectImage(int imageNumber) {
        // Bounds check: with fifteen URLs, imageNumber 14 passes (15 >= 15) and 15 is skipped.
        // Nothing happens when no listener is set, so currentURL also stays unchanged.
        if (avatarURLs.length >= imageNumber + 1 ) {
        	String autoSelectedURL = avatarURLs[imageNumber];
            if(imageSelection != null) {
                currentURL = autoSelectedURL;
                imageSelection.onChangeAvatarURL(autoSelectedURL);
                // Forces both pages to be rebuilt so the tick moves to the new URL's slot.
                notifyDataSetChanged();
            }
        }
    }
    
    public void setChangedSetAvatarURL(String URL) {
    	currentURL = URL;
    	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two cases in instantiateItem.
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, which is how the ticks are refreshed from currentURL and
        // takenPhoto.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int resId = R.layout.gallery_image_picker;
        // Inflated without a parent; the view is attached to the pager further down.
        View view = inflater.inflate(resId, null);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.gallery_image1);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.gallery_image2);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.gallery_image3);
        ImageView imageView4 = (ImageView) view.findViewById(R.id.gallery_image4);
        ImageView imageView5 = (ImageView) view.findViewById(R.id.gallery_image5);
        ImageView imageView6 = (ImageView) view.findViewById(R.id.gallery_image6);
        ImageView imageView7 = (ImageView) view.findViewById(R.id.gallery_image7);
        ImageView imageView8 = (ImageView) view.findViewById(R.id.gallery_image8);
        ImageView tickImage1 = (ImageView) view.findViewById(R.id.small_tick_1);
        ImageView tickImage2 = (ImageView) view.findViewById(R.id.small_tick_2);
        ImageView tickImage3 = (ImageView) view.findViewById(R.id.small_tick_3);
        ImageView tickImage4 = (ImageView) view.findViewById(R.id.small_tick_4);
        ImageView tickImage5 = (ImageView) view.findViewById(R.id.small_tick_5);
        ImageView tickImage6 = (ImageView) view.findViewById(R.id.small_tick_6);
        ImageView tickImage7 = (ImageView) view.findViewById(R.id.small_tick_7);
        ImageView tickImage8 = (ImageView) view.findViewById(R.id.small_tick_8);
        
        // All ticks start hidden, so a rebuilt page shows only the ticks derived from the current
        // state.
        tickImage1.setVisibility(View.INVISIBLE);
        tickImage2.setVisibility(View.INVISIBLE);
        tickImage3.setVisibility(View.INVISIBLE);
        tickImage4.setVisibility(View.INVISIBLE);
        tickImage5.setVisibility(View.INVISIBLE);
        tickImage6.setVisibility(View.INVISIBLE);
        tickImage7.setVisibility(View.INVISIBLE);
        tickImage8.setVisibility(View.INVISIBLE);

        // Every slot on both pages routes its clicks to this adapter's onClick.
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);

        switch (position) {
            case 0:
                imageView1.setImageResource(R.drawable.take_camera);
                // Page 0 slots 2–8 show URLs 0–6, shifted one place because slot 1 is the camera.
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[0], imageView2);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[1], imageView3);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[2], imageView4);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[3], imageView5);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[4], imageView6);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[5], imageView7);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[6], imageView8);
                imageView1.setTag(TAKE_PHOTO);
                imageView2.setTag(avatarURLs[0]);
                imageView3.setTag(avatarURLs[1]);
                imageView4.setTag(avatarURLs[2]);
                imageView5.setTag(avatarURLs[3]);
                imageView6.setTag(avatarURLs[4]);
                imageView7.setTag(avatarURLs[5]);
                imageView8.setTag(avatarURLs[6]);
                // A taken photo wins: the URL search is skipped and only the camera tick is shown
                // on this page.
                if (takenPhoto != null) {
                    imageView1.setImageBitmap(takenPhoto);
                    tickImage1.setVisibility(View.VISIBLE);
                }else if (currentURL != null) {
                	// Maps URL index i to tick i+2, so a match at index 3 shows tickImage5;
                	// indices 7 and above belong to page 1 and are ignored here. A URL that occurs
                	// at several indices ticks each matching slot.
                	for (int i = 0; i < avatarURLs.length; i++) {
                		if (avatarURLs[i].equals(currentURL)) {
                			if(i == 0) {
                				tickImage2.setVisibility(View.VISIBLE);
                			}
                			else if(i == 1) {
                				tickImage3.setVisibility(View.VISIBLE);
                			}
                			else if(i == 2) {
                				tickImage4.setVisibility(View.VISIBLE);
                			}
                			else if(i == 3) {
                				tickImage5.setVisibility(View.VISIBLE);
                			}
                			else if(i == 4) {
                				tickImage6.setVisibility(View.VISIBLE);
                			}
                			else if(i == 5) {
                				tickImage7.setVisibility(View.VISIBLE);
                			}
                			else if(i == 6) {
                				tickImage8.setVisibility(View.VISIBLE);
                			}
                		}
                	}
                }
                break;
            case 1:
                // Page 1 shows URLs 7–14 in slots 1–8.
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[7], imageView1);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[8], imageView2);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[9], imageView3);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[10], imageView4);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[11], imageView5);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[12], imageView6);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[13], imageView7);
                ImageLoaderFactory.loadAvatarIntoView(avatarURLs[14], imageView8);
                imageView1.setTag(avatarURLs[7]);
                imageView2.setTag(avatarURLs[8]);
                imageView3.setTag(avatarURLs[9]);
                imageView4.setTag(avatarURLs[10]);
                imageView5.setTag(avatarURLs[11]);
                imageView6.setTag(avatarURLs[12]);
                imageView7.setTag(avatarURLs[13]);
                imageView8.setTag(avatarURLs[14]);
                // There is no takenPhoto check here, so the page-1 tick follows currentURL alone.
                if (currentURL != null) {
                	// Maps URL index i to tick i−6, so a match at index 9 shows tickImage3;
                	// indices 0–6 are ignored on this page.
                	for (int i = 0; i < avatarURLs.length; i++) {
                		if (avatarURLs[i].equals(currentURL)) {
                			if(i == 7) {
                				tickImage1.setVisibility(View.VISIBLE);
                			}
                			else if(i == 8) {
                				tickImage2.setVisibility(View.VISIBLE);
                			}
                			else if(i == 9) {
                				tickImage3.setVisibility(View.VISIBLE);
                			}
                			else if(i == 10) {
                				tickImage4.setVisibility(View.VISIBLE);
                			}
                			else if(i == 11) {
                				tickImage5.setVisibility(View.VISIBLE);
                			}
                			else if(i == 12) {
                				tickImage6.setVisibility(View.VISIBLE);
                			}
                			else if(i == 13) {
                				tickImage7.setVisibility(View.VISIBLE);
                			}
                			else if(i == 14) {
                				tickImage8.setVisibility(View.VISIBLE);
                			}
                		}
                	}
                }
                break;
        }
        ((ViewPager) container).addView(view, 0);

        // The page view itself is the key object: isViewFromObject compares against it by identity
        // and destroyItem removes it.
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }
}
