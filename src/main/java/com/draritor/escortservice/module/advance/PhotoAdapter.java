/*
 * Backs a list of photo slots with a caller-supplied ArrayList of PhotoBean. Each slot shows
 * either the loaded image with a delete control, or only an upload control when the bean's path is
 * empty. Taps on any of the three controls go to a PhotoActionListener with an action code and the
 * row position. The list is read on every call, so the caller's edits show up the next time the
 * view asks for rows.
 */
package com.draritor.escortservice.module.advance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.PhotoBean;

import java.util.ArrayList;

import app.util.ImageLoaderUtils;

public class PhotoAdapter extends BaseAdapter {

  private PhotoActionListener listener;
  private Context context;
  /**
   * Stored by reference, not copied, so the caller and the adapter share one list.
   */
  private ArrayList<PhotoBean> photos;

  public PhotoAdapter(Context context, ArrayList<PhotoBean> photos, PhotoActionListener listener) {
    this.context = context;
    this.photos = photos;
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return photos.size();
  }

  @Override
  public Object getItem(int i) {
    return photos.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The id is just the position, so an item's id changes when earlier entries are removed.
    return i;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    ViewHolder vh;
    // Row recycling: the layout is inflated and its three child lookups are cached in a ViewHolder
    // only once per row view. A recycled row gets the holder back from its tag.
    if (view == null) {
      vh = new ViewHolder();
      // Passing a null parent means layout_ attributes on the item's root element are not applied
      // by the inflater.
      view = LayoutInflater.from(context).inflate(R.layout.item_photo, null, false);
      vh.picView = view.findViewById(R.id.iv_pic);
      vh.deleteView = view.findViewById(R.id.iv_delete);
      vh.uploadView = view.findViewById(R.id.iv_upload);
      view.setTag(vh);
    } else {
      vh = (ViewHolder) view.getTag();
    }
    // An empty path marks a slot with no photo yet. Every branch sets all three visibilities
    // because a recycled row keeps whatever state its previous position left behind.
    if (!photos.get(i).getPath().equals("")) {
      ImageLoaderUtils.loadImageWithError(context, photos.get(i).getPath(), vh.picView);
      vh.picView.setVisibility(View.VISIBLE);
      vh.deleteView.setVisibility(View.VISIBLE);
      vh.uploadView.setVisibility(View.GONE);
    } else {
      vh.picView.setVisibility(View.GONE);
      vh.deleteView.setVisibility(View.GONE);
      vh.uploadView.setVisibility(View.VISIBLE);
    }
    // Listeners are re-attached on every call so the captured i matches the row's current position
    // after recycling. Upload sends "1", delete sends "2" and tapping the picture sends "3".
    vh.uploadView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onAction("1", i);
      }
    });
    vh.deleteView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onAction("2", i);
      }
    });
    vh.picView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onAction("3", i);
      }
    });
    return view;
  }

  private class ViewHolder {
    protected ImageView picView;
    protected ImageView deleteView;
    protected ImageView uploadView;
  }

  /**
   * action is one of "1", "2" or "3" as set in getView, and position is the adapter position.
   */
  public interface PhotoActionListener {
    void onAction(String action, int position);
  }
}
