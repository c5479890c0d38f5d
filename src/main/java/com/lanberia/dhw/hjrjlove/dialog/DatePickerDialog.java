/*
 * Shows a date picker for the user's birthday and accepts, on confirm, only a date before today. A
 * valid date is posted on the EventBus, stored as year, month and day in shared preferences, and
 * sent to the server through UserInfoPresenter. The constructor reads the saved date into the
 * year, month and day fields, or today when none is saved. The picker's change listener keeps
 * those fields in step, and the confirm click reads them. Months are kept 1-based in these fields
 * and converted to and from the picker's 0-based months.
 */
package com.lanberia.dhw.hjrjlove.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.DatePickerEvent;
import com.lanberia.dhw.hjrjlove.server.base.UserInfo;
import com.lanberia.dhw.hjrjlove.server.presenter.UserInfoPresenter;
import com.lanberia.dhw.hjrjlove.server.view.UserInfoView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.SharedPrefUtil;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class DatePickerDialog {
    private Context context;
    private DialogView dialog;
    private TextView dateText;
    private DatePicker datePicker;
    private TextView confirmView;
    /**
     * These hold the current selection with a 1-based month; initDate overwrites them during
     * construction.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    /**
     * These are read once from MyPrefs in initView, so values changed after construction are not
     * seen by this instance.
     */
    String token, userId, type;
    UserInfoPresenter presenter;
    UserInfoView userView = new UserInfoView() {
        @Override
        public void showResult(UserInfo info) {
            if (info.getCode() == 200 && info.getData() != null) {

            }
        }

        @Override
        public void showError(String msg) {

        }
    };

    public DatePickerDialog(Context context) {
        this.context = context;
        presenter = new UserInfoPresenter(this.context);
        initView();
        initDate();
    }

    /**
     * No zero padding is added, so month 3 and day 7 appear as 3月7日 rather than 03月07日.
     */
    private String formatDate(int year, int month, int day) {
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("年").append(month).append("月").append(day).append("日");
        return sb.toString();
    }

    /**
     * Valid means strictly before today, compared by year, then month, then day, so today and any
     * later date return false. For example, on the 10th of the current month, day 9 passes and day
     * 10 fails.
     */
    private boolean isDateValid(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;//Calendar的月份从0开始，加1得到当前月份的序号
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (year < mYear) {
            return true;
        } else if (year == mYear) {
            if (month < mMonth) {
                return true;
            } else if (month == mMonth) {
                if (day < mDay) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initView() {
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");
        View view = LayoutInflater.from(context).inflate(R.layout.layout_datepicker_dialog, null);
        datePicker = view.findViewById(R.id.date_picker);
        dateText = view.findViewById(R.id.date_text);
        confirmView = view.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a valid date, the event, the stored fields and the server request all use the
                // same 1-based values, and the request sends them unpadded as year-month-day.
                if (isDateValid(year, month, day)) {
                    EventBus.getDefault().post(new DatePickerEvent(formatDate(year, month, day)));
                    SharedPrefUtil.getInstance(context).putInt("birth_year", year);
                    SharedPrefUtil.getInstance(context).putInt("birth_month", month);
                    SharedPrefUtil.getInstance(context).putInt("birth_day", day);

                    presenter.init();
                    presenter.attachView(userView);
                    presenter.request("App.User_User.Alter_data",
                            token, userId, type, null, null, year + "-" + month + "-" + day);

                    dismiss();
                } else {
                    ToastUtil.showToast("日期选择有误，请重新选择");
                }
            }
        });
        // The wrapper starts non-cancelable and undimmed, so the calls below turn on cancelling by
        // back press and by outside touch, and turn on the dim behind the dialog.
        dialog = new DialogView(context, view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDimBehind(true);
        dialog.setGravity(Gravity.CENTER);
    }

    private void initDate() {

        //未保存生日时默认显示当前日期
        year = SharedPrefUtil.getInstance(context).getInt("birth_year");
        month = SharedPrefUtil.getInstance(context).getInt("birth_month");
        day = SharedPrefUtil.getInstance(context).getInt("birth_day");
        // A stored year of -1 is taken to mean no saved birthday, and today is used instead; month
        // and day are not checked on their own.
        if (year == -1) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;//Calendar的月份从0开始，加1得到当前月份的序号
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        dateText.setText(formatDate(year, month, day));
        // The picker takes a 0-based month, hence month - 1, and the listener adds 1 back, so
        // picking the first month stores 1.
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                year = selectedYear;
                month = selectedMonth + 1;
                day = selectedDay;
                dateText.setText(formatDate(year, month, day));
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
