/*
 * Shows one image, whose URL arrives as the "data" argument, loaded into the binding's image view
 * with Glide.
 */
package app.ui.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.ui.binding.ProductPicBinding;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.utils.ZanjabApplication;

public class ImageViewerFragment extends Fragment {

    ProductPicBinding binding;
    String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment has no arguments. A String item passed through FragmentTabs is
        // read back here, because the value stored under "data" is a String.
        imageUrl = getArguments().getString("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container passed to onCreateView is not used for layout
        // parameters.
        binding = ProductPicBinding.inflate(LayoutInflater.from(getActivity()));
        FrameLayout view = binding.getRoot();
        ZanjabApplication.logFragment();
        Glide.with(getActivity()).load(imageUrl).into(binding.productImg);
        return view;
    }
}
