/*
 * Binds one order row's layout: a root CardView holding an icon and eight texts for status, name,
 * sub name, count, integral, and the buy-again, receipt and logistics actions. inflate creates a
 * row and passes it to bind, and bind can also be used alone on an existing row view. bind checks
 * every id in a fixed order and returns a binding only when all are found.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Typed references to the views of R.layout.item_order. The root is the CardView cardView, and
 * every field is non-null once bind returns.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Same object as cardView: the layout's root is the card itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntegralTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiptGoods;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvViewLogistics;

  private ItemOrderBinding(@NonNull CardView rootView,
      @NonNull CardView cardView,
      @NonNull ImageView icon,
      @NonNull TextView tvBuyAgain,
      @NonNull TextView tvCount,
      @NonNull TextView tvIntegralTop,
      @NonNull TextView tvName,
      @NonNull TextView tvReceiptGoods,
      @NonNull TextView tvStatus,
      @NonNull TextView tvSubName,
      @NonNull TextView tvViewLogistics) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.tvBuyAgain = tvBuyAgain;
    this.tvCount = tvCount;
    this.tvIntegralTop = tvIntegralTop;
    this.tvName = tvName;
    this.tvReceiptGoods = tvReceiptGoods;
    this.tvStatus = tvStatus;
    this.tvSubName = tvSubName;
    this.tvViewLogistics = tvViewLogistics;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the row is attached only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below with one break.
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-id error.
      CardView cardView = (CardView) rootView;

      // Lookups run in this order: icon, tvBuyAgain, tvCount, tvIntegralTop, tvName,
      // tvReceiptGoods, tvStatus, tvSubName, tvViewLogistics. With tvCount and tvName both absent,
      // the error names tvCount, the first one reached.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvBuyAgain;
      TextView tvBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAgain == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvIntegralTop;
      TextView tvIntegralTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceiptGoods;
      TextView tvReceiptGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptGoods == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvViewLogistics;
      TextView tvViewLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLogistics == null) {
        break missingId;
      }

      // All nine children were found; rootView fills both the rootView and cardView fields.
      return new ItemOrderBinding((CardView) rootView, cardView, icon, tvBuyAgain, tvCount, tvIntegralTop, tvName, tvReceiptGoods, tvStatus, tvSubName, tvViewLogistics);
    }
    // id still holds the id whose lookup failed, turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
