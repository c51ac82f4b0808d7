/*
 * Wraps the add-ticket layout (R.layout.activity_add_ticket_3) and holds direct references to its
 * child views, so callers avoid repeated findViewById calls. Callers either call inflate, which
 * inflates the layout and hands the root to bind, or call bind on a view inflated elsewhere. bind
 * looks up each required id in a fixed order and passes the found views to the private
 * constructor, which keeps the root and the public final fields. If any lookup returns null, bind
 * throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.zanjab.R;

public final class AddTicketBinding {
  /**
   * bind casts the view it receives to RelativeLayout and stores it here, so the inflated layout's
   * top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddFirstImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnVideoCancel;

  @NonNull
  public final ImageView imgVideoUpload1;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final LinearLayout rootText;

  @NonNull
  public final FrameLayout rootVideo;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final RelativeLayout uploadVideo;

  /**
   * Filled from the id R.id.upload_video_persent, so searches for this field's id must use that
   * spelling.
   */
  @NonNull
  public final TextView uploadVideoPercent;

  @NonNull
  public final ProgressBar uploadVideoProgressBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after every lookup in it returned a view, so no argument is null; the
   * parameter order here must match the order in bind's call.
   */
  private AddTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddFirstImage,
      @NonNull ImageView btnBack, @NonNull TextView btnNext, @NonNull ImageView btnVideoCancel,
      @NonNull ImageView imgVideoUpload1, @NonNull ImageView imgView,
      @NonNull RecyclerView listImage, @NonNull RelativeLayout progress,
      @NonNull RelativeLayout rootFirstImage, @NonNull LinearLayout rootText,
      @NonNull FrameLayout rootVideo, @NonNull TextView txtContent, @NonNull TextView txtToolbar,
      @NonNull RelativeLayout uploadVideo, @NonNull TextView uploadVideoPercent,
      @NonNull ProgressBar uploadVideoProgressBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnAddFirstImage = btnAddFirstImage;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnVideoCancel = btnVideoCancel;
    this.imgVideoUpload1 = imgVideoUpload1;
    this.imgView = imgView;
    this.listImage = listImage;
    this.progress = progress;
    this.rootText = rootText;
    this.rootVideo = rootVideo;
    this.txtContent = txtContent;
    this.uploadVideo = uploadVideo;
    this.uploadVideoPercent = uploadVideoPercent;
    this.uploadVideoProgressBar = uploadVideoProgressBar;
    this.videoView = videoView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static AddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params of the
    // parent's type from the root's attributes, while the attach below stays under this method's
    // control.
    View root = inflater.inflate(R.layout.activity_add_ticket_3, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree of rootView, so the required views may sit at any
   * depth, but each of them must be present.
   */
  @NonNull
  public static AddTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed;
      // for example, if btn_back is absent, id stays R.id.btn_back when the block is left.
      id = R.id.btnAddFirstImage;
      ImageView btnAddFirstImage = rootView.findViewById(id);
      if (btnAddFirstImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_video_cancel;
      ImageView btnVideoCancel = rootView.findViewById(id);
      if (btnVideoCancel == null) {
        break missingId;
      }

      id = R.id.img_video_upload1;
      ImageView imgVideoUpload1 = rootView.findViewById(id);
      if (imgVideoUpload1 == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.listImage;
      RecyclerView listImage = rootView.findViewById(id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootFirstImage;
      RelativeLayout rootFirstImage = rootView.findViewById(id);
      if (rootFirstImage == null) {
        break missingId;
      }

      id = R.id.rootText;
      LinearLayout rootText = rootView.findViewById(id);
      if (rootText == null) {
        break missingId;
      }

      id = R.id.rootVideo;
      FrameLayout rootVideo = rootView.findViewById(id);
      if (rootVideo == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtToolbar;
      TextView txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      id = R.id.uploadVideo;
      RelativeLayout uploadVideo = rootView.findViewById(id);
      if (uploadVideo == null) {
        break missingId;
      }

      id = R.id.upload_video_persent;
      TextView uploadVideoPercent = rootView.findViewById(id);
      if (uploadVideoPercent == null) {
        break missingId;
      }

      id = R.id.upload_video_progress_bar;
      ProgressBar uploadVideoProgressBar = rootView.findViewById(id);
      if (uploadVideoProgressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the views are passed in the constructor's
      // parameter order.
      return new AddTicketBinding((RelativeLayout) rootView, btnAddFirstImage, btnBack, btnNext,
          btnVideoCancel, imgVideoUpload1, imgView, listImage, progress, rootFirstImage, rootText,
          rootVideo, txtContent, txtToolbar, uploadVideo, uploadVideoPercent,
          uploadVideoProgressBar, videoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with one exception means a layout lacking any required id is caught at bind
    // time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
