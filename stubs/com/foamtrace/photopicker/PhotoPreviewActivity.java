// Replacement for PhotoPicker (image picker, not served): pages through "extra_photos" from "extra_current_item";
// with "extra_is_delete" a button removes the shown photo; going back returns the kept list under "preview_result".
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_IS_DELETE = "extra_is_delete";
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> photos;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra(EXTRA_IS_DELETE, false)) {
            Button delete = new Button(this);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!photos.isEmpty()) {
                        photos.remove(viewPager.getCurrentItem());
                        viewPager.getAdapter().notifyDataSetChanged();
                        if (photos.isEmpty()) {
                            onBackPressed();
                        }
                    }
                }
            });
            root.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(PhotoPreviewActivity.this);
                Glide.with(PhotoPreviewActivity.this).load(new File(photos.get(position))).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, photos));
        finish();
    }
}
