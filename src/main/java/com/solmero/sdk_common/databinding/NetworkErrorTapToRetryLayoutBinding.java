/*
 * Binds the network-error layout's header, message and retry button to typed fields. inflate
 * builds the layout and passes the root to bind. bind looks up each required child in turn and
 * returns a binding only when all of them exist.
 */
package com.solmero.sdk_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.sdk_common.R;


public final class NetworkErrorTapToRetryLayoutBinding implements ViewBinding 
{
  public final RelativeLayout rootView;

  public final TextView tvErrorMsg;

  public final TextView tvHeader;

  public final Button tvRetry;

  public NetworkErrorTapToRetryLayoutBinding(RelativeLayout rootView, TextView tvErrorMsg, TextView tvHeader, Button tvRetry) {
    this.rootView = rootView;
    this.tvErrorMsg = tvErrorMsg;
    this.tvHeader = tvHeader;
    this.tvRetry = tvRetry;
  }

  public static NetworkErrorTapToRetryLayoutBinding bind(View view) {
    // id always holds the most recently looked-up view. If tvHeader is missing, for example, id is
    // R.id.tvHeader when the report below runs, so the message names the first view that is
    // absent.
    int id = R.id.tvErrorMsg;
    TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
    if (textView1 != null) {
      id = R.id.tvHeader;
      TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
      if (textView2 != null) {
        id = R.id.tvRetry;
        Button button = (Button)ViewBindings.findChildViewById(view, id);
        if (button != null)
          return new NetworkErrorTapToRetryLayoutBinding((RelativeLayout)view, textView1, textView2, button); 
      } 
    } 
    // Reached only when a lookup returned null. The resource name comes from the view's own
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public static NetworkErrorTapToRetryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NetworkErrorTapToRetryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that parent can still supply layout params, and attaching is
    // done separately below.
    View view = inflater.inflate(R.layout.network_error_tap_to_retry_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
