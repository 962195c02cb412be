/*
 * Lets the user pick one province from a wheel that slides up from the bottom of the screen.
 * setupView fills the wheel with each bean's name in list order, so a wheel position is also an
 * index into the province list. Confirm passes the bean at the current position to the listener
 * and dismisses; cancel only dismisses. onCreate finds the views, clears the title and then calls
 * setupView.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.ServeProvinceBean;

import java.util.ArrayList;

/**
 * 描述：地区选择弹窗
 */

public class ProvincePickerDialog extends Dialog {


    private Context context;
    private WheelView wheelView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;

    private ArrayList<ServeProvinceBean> provinces;
    private OnProvinceSelectListener listener;


    public ProvincePickerDialog(Context context, ArrayList<ServeProvinceBean> list, OnProvinceSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.provinces = list;
    }


    private void onCancelClicked(View v) {
        dismiss();
    }


    /**
     * Maps the wheel position straight back to the list. This only works because setupView adds
     * the names in the same order as the list.
     */
    private void onConfirmClicked(View v) {
        listener.onProvinceSelected(provinces.get(wheelView.getCurrentPosition()));
        dismiss();
    }


    /**
     * 初始化对话框内容
     */
    public void setupView() {

        // 初始化数据
        ArrayList data = new ArrayList();
        for (int i = 0; i < provinces.size(); i++) {
            data.add(provinces.get(i).getName());
        }
        wheelView.setData(data);

        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_serve);

        // 初始化view
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the full-width window to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);

        wheelView = findViewById(R.id.wheelview);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);

        // Clears any title text set in the layout.
        titleView.setText("");
        setupView();
    }

    public interface OnProvinceSelectListener {

        void onProvinceSelected(ServeProvinceBean bean);

    }


}
