// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with province,
// city and county wheels over the data given to onAddressReceived; "确定" hands the three picked
// entities to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    private final TextView titleView;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> onConfirm());
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = new WheelView(activity);
        cityWheel = new WheelView(activity);
        countyWheel = new WheelView(activity);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void onAddressReceived(List<ProvinceEntity> data) {
        provinces = data;
        List<String> names = new ArrayList<>();
        for (ProvinceEntity province : data) {
            names.add(province.getName());
        }
        provinceWheel.setData(names);
        fillCities();
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private ProvinceEntity province() {
        return provinces.isEmpty() ? null : provinces.get(provinceWheel.getCurrentPosition());
    }

    private CityEntity city() {
        ProvinceEntity province = province();
        return province == null || province.getCityList().isEmpty() ? null
                : province.getCityList().get(cityWheel.getCurrentPosition());
    }

    private CountyEntity county() {
        CityEntity city = city();
        return city == null || city.getCountyList().isEmpty() ? null
                : city.getCountyList().get(countyWheel.getCurrentPosition());
    }

    private void fillCities() {
        List<String> names = new ArrayList<>();
        if (province() != null) {
            for (CityEntity city : province().getCityList()) {
                names.add(city.getName());
            }
        }
        cityWheel.setData(names);
        fillCounties();
    }

    private void fillCounties() {
        List<String> names = new ArrayList<>();
        if (city() != null) {
            for (CountyEntity county : city().getCountyList()) {
                names.add(county.getName());
            }
        }
        countyWheel.setData(names);
    }

    private void onConfirm() {
        if (listener != null) {
            listener.onAddressPicked(province(), city(), county());
        }
        dismiss();
    }
}
