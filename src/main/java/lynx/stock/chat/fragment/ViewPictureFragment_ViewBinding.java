/*
 * Binds nine views from a ViewPictureFragment layout to the fragment's fields on construction and
 * clears them on unbind; each binding allows one bind and one unbind.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenterex.cache.ContentImageView;
import com.fenterex.cache.ProfileImageView;

import lynx.stock.R;

public class ViewPictureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which marks the binding as spent.
   */
  private ViewPictureFragment target;

  public ViewPictureFragment_ViewBinding(ViewPictureFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view has another class; fields bound before the failure stay set.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field '_topbar'", ViewGroup.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.open_button, "field 'openButton'", ViewGroup.class);
    target.contentImageView = Utils.findRequiredViewAsType(source, R.id.image_display_pic, "field 'contentImageView'", ContentImageView.class);
    target.profImageView = Utils.findRequiredViewAsType(source, R.id.contact_display_pic, "field 'profImageView'", ProfileImageView.class);
    target._saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field '_saveButton'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.label_chat_title, "field 'title'", TextView.class);
    target._videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field '_videoView'", VideoView.class);
    target._videoPlayIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field '_videoPlayIcon'", ImageView.class);
    target._videoViewContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field '_videoViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field cleared before the fragment's fields, so a second unbind
    // fails the check instead of clearing again.
    ViewPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of these views, so any later code that reads them must
    // handle null.
    target._topbar = null;
    target.openButton = null;
    target.contentImageView = null;
    target.profImageView = null;
    target._saveButton = null;
    target.title = null;
    target._videoView = null;
    target._videoPlayIcon = null;
    target._videoViewContainer = null;
  }
}
