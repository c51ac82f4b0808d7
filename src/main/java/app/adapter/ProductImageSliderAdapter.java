/*
 * Feeds an auto image slider with image URLs and loads each slide through Glide. Tapping any slide
 * opens ProductPicActivity with the whole URL list as JSON under "galery" and inShop set to false.
 * The tapped index is not passed, only the full list. The slide count is the list's size.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.activity.ProductPicActivity;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class ProductImageSliderAdapter extends SliderViewAdapter<ProductImageSliderAdapter.SliderViewHolder> {

    private Activity activity;
    private List<String> imageUrls;

    public ProductImageSliderAdapter(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        Glide.with(activity).load(imageUrls.get(position)).into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductPicActivity.class);
                // The list is serialized to JSON so it fits in a single string extra.
                intent.putExtra("galery", ZanjabApplication.toJson(imageUrls));
                intent.putExtra("inShop", false);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // Slides are inflated from item_image_slider_layout without a parent view group.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_layout, null));
    }

    class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        ImageView imageView;
        public SliderViewHolder(View itemView) {
            super(itemView);
            // The holder looks up sliderImage once, so each bind only loads into it.
            imageView = itemView.findViewById(R.id.sliderImage);
        }
    }
}
