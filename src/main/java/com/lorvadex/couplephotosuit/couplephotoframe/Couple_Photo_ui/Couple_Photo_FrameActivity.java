/*
 * Offers nineteen frames as a grid of thumbnails and starts the editor with the chosen frame's
 * drawable id. onCreate rebuilds the frame list in a fixed order, so a grid position maps directly
 * to a list index. A tap passes only that entry's frameResId under the "image" extra. The
 * on-screen back button routes through onBackPressed, which keeps the default behaviour.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.couplephotosuit.couplephotoframe.R;
import com.lorvadex.couplephotosuit.couplephotoframe.adapter.FrameAdapter;
import com.lorvadex.couplephotosuit.couplephotoframe.model.FrameItem;

import java.util.ArrayList;

public class Couple_Photo_FrameActivity extends AppCompatActivity {
    GridView frameGrid;
    ImageView backButton;
    /**
     * Each entry pairs a full frame drawable with its thumbnail; list index equals grid position.
     */
    ArrayList<FrameItem> frameItems;

    public Couple_Photo_FrameActivity() {
        // Created with the instance so onCreate can clear and fill it without a null check.
        this.frameItems = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Default handling finishes this activity and returns to the previous one in the back
        // stack.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_couple_photo_frame);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.frameGrid = (GridView) findViewById(R.id.FrameList);
        // Clearing first keeps the list at exactly nineteen entries even if it already held items.
        this.frameItems.clear();
        // Order fixes what each cell opens, e.g. position 0 opens frame_1 and position 18 opens
        // frame_19.
        this.frameItems.add(new FrameItem(R.drawable.frame_1, R.drawable.thumb_1));
        this.frameItems.add(new FrameItem(R.drawable.frame_2, R.drawable.thumb_2));
        this.frameItems.add(new FrameItem(R.drawable.frame_3, R.drawable.thumb_3));
        this.frameItems.add(new FrameItem(R.drawable.frame_4, R.drawable.thumb_4));
        this.frameItems.add(new FrameItem(R.drawable.frame_5, R.drawable.thumb_5));
        this.frameItems.add(new FrameItem(R.drawable.frame_6, R.drawable.thumb_6));
        this.frameItems.add(new FrameItem(R.drawable.frame_7, R.drawable.thumb_7));
        this.frameItems.add(new FrameItem(R.drawable.frame_8, R.drawable.thumb_8));
        this.frameItems.add(new FrameItem(R.drawable.frame_9, R.drawable.thumb_9));
        this.frameItems.add(new FrameItem(R.drawable.frame_10, R.drawable.thumb_10));
        this.frameItems.add(new FrameItem(R.drawable.frame_11, R.drawable.thumb_11));
        this.frameItems.add(new FrameItem(R.drawable.frame_12, R.drawable.thumb_12));
        this.frameItems.add(new FrameItem(R.drawable.frame_13, R.drawable.thumb_13));
        this.frameItems.add(new FrameItem(R.drawable.frame_14, R.drawable.thumb_14));
        this.frameItems.add(new FrameItem(R.drawable.frame_15, R.drawable.thumb_15));
        this.frameItems.add(new FrameItem(R.drawable.frame_16, R.drawable.thumb_16));
        this.frameItems.add(new FrameItem(R.drawable.frame_17, R.drawable.thumb_17));
        this.frameItems.add(new FrameItem(R.drawable.frame_18, R.drawable.thumb_18));
        this.frameItems.add(new FrameItem(R.drawable.frame_19, R.drawable.thumb_19));

        // The adapter gets the application context rather than this activity.
        this.frameGrid.setAdapter(new FrameAdapter(getApplicationContext(), this.frameItems));
        this.frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(Couple_Photo_FrameActivity.this, Couple_Photo_EditorActivity.class);
                // Only the frame drawable id travels to the editor; the thumbnail id is not sent,
                // and the receiver must read the key "image".
                intent.putExtra("image", Couple_Photo_FrameActivity.this.frameItems.get(position).frameResId);
                Couple_Photo_FrameActivity.this.startActivity(intent);
            }
        });
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Sends the button through the same path as the system back key so both behave
                // identically.
                Couple_Photo_FrameActivity.this.onBackPressed();
            }
        });
    }
}
