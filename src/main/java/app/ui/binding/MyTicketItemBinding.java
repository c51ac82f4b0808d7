/*
 * Holds direct references to the views of one item_my_ticket_list row (action icons, banner and
 * gallery area, and the price, size, status and time texts) so code filling a row needs no
 * repeated tree searches. inflate creates the row, optionally attaches it, and delegates to bind.
 * bind resolves each id in a fixed order inside a labelled block and either constructs the binding
 * or throws with a missing id's name. The fields are final and set once in the private
 * constructor, so a binding stays tied to the view it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviren.zanjab.R;

public final class MyTicketItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final LinearLayout rootGalery;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtImageCount;

  @NonNull
  public final TextView txtMPrice1;

  @NonNull
  public final TextView txtMPrice2;

  @NonNull
  public final TextView txtMetraj;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtRoomCount;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Parameters follow the lookup order in bind; the root and each public field are assigned from
   * the argument of the same name.
   */
  private MyTicketItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnInfo,
      @NonNull ImageView btnMore, @NonNull ImageView btnSave, @NonNull ImageView imgBanner,
      @NonNull ImageView isVideo, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout rootGalery, @NonNull TextView txtArea, @NonNull TextView txtImageCount,
      @NonNull TextView txtMPrice1, @NonNull TextView txtMPrice2, @NonNull TextView txtMetraj,
      @NonNull TextView txtPrice1, @NonNull TextView txtPrice2, @NonNull TextView txtRoomCount,
      @NonNull TextView txtStatus, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnMore = btnMore;
    this.btnSave = btnSave;
    this.imgBanner = imgBanner;
    this.isVideo = isVideo;
    this.rootGalery = rootGalery;
    this.txtArea = txtArea;
    this.txtImageCount = txtImageCount;
    this.txtMPrice1 = txtMPrice1;
    this.txtMPrice2 = txtMPrice2;
    this.txtMetraj = txtMetraj;
    this.txtPrice1 = txtPrice1;
    this.txtRoomCount = txtRoomCount;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the view given to bind equal
    // to the row root; with attach true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_my_ticket_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this label, skipping the return and reaching the error path
    // with id still set to the identifier that was searched.
    missingId: {
      // findViewById checks the root and then its descendants, so these ids may sit at any depth
      // inside the row.
      id = R.id.btnInfo;
      ImageView btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.isVideo;
      ImageView isVideo = rootView.findViewById(id);
      if (isVideo == null) {
        break missingId;
      }

      // No lookup is made for the root itself: the row view is cast, which throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rootGalery;
      LinearLayout rootGalery = rootView.findViewById(id);
      if (rootGalery == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = rootView.findViewById(id);
      if (txtImageCount == null) {
        break missingId;
      }

      id = R.id.txtMPrice1;
      TextView txtMPrice1 = rootView.findViewById(id);
      if (txtMPrice1 == null) {
        break missingId;
      }

      id = R.id.txtMPrice2;
      TextView txtMPrice2 = rootView.findViewById(id);
      if (txtMPrice2 == null) {
        break missingId;
      }

      id = R.id.txtMetraj;
      TextView txtMetraj = rootView.findViewById(id);
      if (txtMetraj == null) {
        break missingId;
      }

      id = R.id.txtPrice1;
      TextView txtPrice1 = rootView.findViewById(id);
      if (txtPrice1 == null) {
        break missingId;
      }

      // This view is checked like every other, so a row layout without this id fails to bind.
      id = R.id.txtPrice2;
      TextView txtPrice2 = rootView.findViewById(id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txtRoomCount;
      TextView txtRoomCount = rootView.findViewById(id);
      if (txtRoomCount == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The views are passed in the same
      // order they were found.
      return new MyTicketItemBinding((RelativeLayout) rootView, btnInfo, btnMore, btnSave,
          imgBanner, isVideo, rootLayout, rootGalery, txtArea, txtImageCount, txtMPrice1, txtMPrice2,
          txtMetraj, txtPrice1, txtPrice2, txtRoomCount, txtStatus, txtTime, txtTitle,
          txtType);
    }
    // Example: if every id up to txtStatus resolves but txtTime does not, id is R.id.txtTime here,
    // and getResourceName yields its full package:id/txtTime form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
