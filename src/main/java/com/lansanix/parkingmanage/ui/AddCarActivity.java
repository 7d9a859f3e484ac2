/*
 * Lets the user type a plate one character per field, joins the cells into one upper-case plate
 * number and posts it with the stored account name as an encrypted JSON request. On success it
 * opens the success screen and closes itself. Taps on the back arrow, the eight cells and the add
 * button all go to one click handler.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.BaseResponse;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：添加车辆。车牌一格一字，前七格必填，第八格（新能源车牌）可空。
 */
public class AddCarActivity extends BaseActivity {

    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.et_car_num_1)
    EditText etCarNum1;
    @BindView(R.id.et_car_num_2)
    EditText etCarNum2;
    @BindView(R.id.et_car_num_3)
    EditText etCarNum3;
    @BindView(R.id.et_car_num_4)
    EditText etCarNum4;
    @BindView(R.id.et_car_num_5)
    EditText etCarNum5;
    @BindView(R.id.et_car_num_6)
    EditText etCarNum6;
    @BindView(R.id.et_car_num_7)
    EditText etCarNum7;
    @BindView(R.id.et_car_num_8)
    EditText etCarNum8;
    @BindView(R.id.bt_add_car)
    Button btAddCar;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText(R.string.add_car_title);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The cells are bound here too, so a tap on any of them moves focus to that cell through the
     * default branch.
     */
    @OnClick({R.id.top_back, R.id.et_car_num_1, R.id.et_car_num_2, R.id.et_car_num_3, R.id.et_car_num_4,
            R.id.et_car_num_5, R.id.et_car_num_6, R.id.et_car_num_7, R.id.et_car_num_8, R.id.bt_add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.bt_add_car:
                addCar();
                break;
            default:
                view.requestFocus();
                break;
        }
    }

    private void addCar() {
        // Only cells 1 to 7 are checked; the eighth is appended after the loop whether it is empty
        // or not.
        EditText[] fields = {etCarNum1, etCarNum2, etCarNum3, etCarNum4, etCarNum5, etCarNum6, etCarNum7};
        StringBuilder carNum = new StringBuilder();
        for (EditText field : fields) {
            // Trimming first means a cell holding only spaces is tested as an empty string.
            String text = field.getText().toString().trim();
            if (strIsEmpty(text)) {
                showToast(getString(R.string.add_car_incomplete));
                // Returns at the first empty cell, so no request is sent and later cells are not
                // read.
                return;
            }
            carNum.append(text);
        }
        carNum.append(etCarNum8.getText().toString().trim());

        Map<String, String> map = new HashMap<>();
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        // Upper-casing lets lower-case entry still match: cells "a","b","1","2","3","4","5" with
        // an empty eighth send "AB12345".
        map.put("carNum", carNum.toString().toUpperCase());
        OkHttpTools.postJson(this, ApiManager.GET_ADD_CAR, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<BaseResponse>(this, BaseResponse.class, false) {

            @Override
            public void onResponse(BaseResponse bean) {
                startActivity(new Intent(AddCarActivity.this, AddCarSuccessActivity.class));
                finish();
            }
        });
    }
}
