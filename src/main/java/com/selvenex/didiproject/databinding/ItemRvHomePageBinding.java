/*
 * Binds the item_rv_home_page layout to its LinearLayout root and sixteen typed children: a
 * Banner, two ImageViews, four LinearLayouts, a RelativeLayout, a RecyclerView and seven
 * TextViews. Both inflate overloads end in bind, which looks the children up one at a time in a
 * fixed order. An instance is built only if all sixteen are found, so every public field is
 * non-null on a returned binding.
 */
package com.selvenex.didiproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenex.didiproject.R;
import com.youth.banner.Banner;

public final class ItemRvHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHomePage;

  @NonNull
  public final ImageView imgFarm;

  @NonNull
  public final ImageView imgMonitor;

  @NonNull
  public final LinearLayout lineCattle;

  @NonNull
  public final LinearLayout lineFarm;

  @NonNull
  public final LinearLayout lineFarmImg;

  @NonNull
  public final LinearLayout lineShow;

  @NonNull
  public final RelativeLayout rlMonitor;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or layout manager on this
   * nested list.
   */
  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final TextView tvEarmark;

  @NonNull
  public final TextView tvMonitorPosition;

  @NonNull
  public final TextView tvMonitorShowNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTemperature;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private ItemRvHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerHomePage, @NonNull ImageView imgFarm, @NonNull ImageView imgMonitor,
      @NonNull LinearLayout lineCattle, @NonNull LinearLayout lineFarm,
      @NonNull LinearLayout lineFarmImg, @NonNull LinearLayout lineShow,
      @NonNull RelativeLayout rlMonitor, @NonNull RecyclerView rvShow, @NonNull TextView tvEarmark,
      @NonNull TextView tvMonitorPosition, @NonNull TextView tvMonitorShowNumber,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvTag,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.bannerHomePage = bannerHomePage;
    this.imgFarm = imgFarm;
    this.imgMonitor = imgMonitor;
    this.lineCattle = lineCattle;
    this.lineFarm = lineFarm;
    this.lineFarmImg = lineFarmImg;
    this.lineShow = lineShow;
    this.rlMonitor = rlMonitor;
    this.rvShow = rvShow;
    this.tvEarmark = tvEarmark;
    this.tvMonitorPosition = tvMonitorPosition;
    this.tvMonitorShowNumber = tvMonitorShowNumber;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTag = tvTag;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are not applied. Use the three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout parameters apply while keeping the
    // return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_rv_home_page, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHomePageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup writes its id into id before searching, so after any break, id names the view
    // that was missing. The check order decides which id is reported: if both banner_home_page and
    // tv_tag are absent, only banner_home_page appears in the message.
    missingId: {
      id = R.id.banner_home_page;
      // findChildViewById returns null rather than throwing when no child has the id. A child of
      // another class under this id fails with ClassCastException at the assignment instead.
      Banner bannerHomePage = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomePage == null) {
        break missingId;
      }

      id = R.id.img_farm;
      ImageView imgFarm = ViewBindings.findChildViewById(rootView, id);
      if (imgFarm == null) {
        break missingId;
      }

      id = R.id.img_monitor;
      ImageView imgMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitor == null) {
        break missingId;
      }

      id = R.id.line_cattle;
      LinearLayout lineCattle = ViewBindings.findChildViewById(rootView, id);
      if (lineCattle == null) {
        break missingId;
      }

      id = R.id.line_farm;
      LinearLayout lineFarm = ViewBindings.findChildViewById(rootView, id);
      if (lineFarm == null) {
        break missingId;
      }

      id = R.id.line_farm_img;
      LinearLayout lineFarmImg = ViewBindings.findChildViewById(rootView, id);
      if (lineFarmImg == null) {
        break missingId;
      }

      id = R.id.line_show;
      LinearLayout lineShow = ViewBindings.findChildViewById(rootView, id);
      if (lineShow == null) {
        break missingId;
      }

      id = R.id.rl_monitor;
      RelativeLayout rlMonitor = ViewBindings.findChildViewById(rootView, id);
      if (rlMonitor == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = ViewBindings.findChildViewById(rootView, id);
      if (rvShow == null) {
        break missingId;
      }

      id = R.id.tv_earmark;
      TextView tvEarmark = ViewBindings.findChildViewById(rootView, id);
      if (tvEarmark == null) {
        break missingId;
      }

      id = R.id.tv_monitor_position;
      TextView tvMonitorPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorPosition == null) {
        break missingId;
      }

      id = R.id.tv_monitor_show_number;
      TextView tvMonitorShowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorShowNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast requires the layout's
      // top-level view to be a LinearLayout.
      return new ItemRvHomePageBinding((LinearLayout) rootView, bannerHomePage, imgFarm, imgMonitor,
          lineCattle, lineFarm, lineFarmImg, lineShow, rlMonitor, rvShow, tvEarmark,
          tvMonitorPosition, tvMonitorShowNumber, tvName, tvNumber, tvTag, tvTemperature);
    }
    // getResourceName yields the full package:type/entry form. For example, if only the last
    // lookup fails, the message ends in "<package>:id/tv_temperature".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any instance is constructed, so a failed bind leaves no partly
    // filled binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
