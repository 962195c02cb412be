/*
 * Shows a list of ImageBean pictures in two layouts chosen by each item's type. Type 1 uses the
 * big layout with a fixed aspect ratio, and type 2 uses the smaller layout. Every bind loads the
 * item's URL into the picture view.
 */
package com.draritor.escortservice.module.main.order.detail;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.ImageBean;
import com.draritor.escortservice.view.ScaleImageView;

import java.util.ArrayList;

import app.util.ImageLoaderUtils;

public class RemarkAdapter extends BaseMultiItemQuickAdapter<ImageBean,BaseViewHolder>
{
	private Context context;

	/**
	 * The list goes straight to the base adapter, and each item's getItemType picks which
	 * registered layout is inflated.
	 */
	public RemarkAdapter(Context context, ArrayList<ImageBean> datas)
	{
		super(datas);

		addItemType(1,R.layout.item_remark_pic_big);
		addItemType(2,R.layout.item_remark_pic);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, ImageBean item)
	{
		// the big item type shows the picture at a fixed 145:100 ratio
		if(item.getItemType() == 1){
			((ScaleImageView) helper.getView(R.id.iv_pic)).setRatio(145,100);
		}
		// Runs for both item types, using the Context given to the constructor.
		ImageLoaderUtils.loadImageWithError(context,item.getUrl(),helper.getView(R.id.iv_pic));
	}
}
