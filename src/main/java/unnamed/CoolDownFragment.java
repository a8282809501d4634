/*
 * Shows the battery temperature and the user-installed apps running outside the foreground, and
 * lets the user ask the system to stop those apps when it is hot. onResume registers a battery
 * broadcast receiver and rebuilds the app list. Each battery update sets temperature, and updateUi
 * switches between a normal and a hot look. The button opens a confirm dialog that calls
 * killBackgroundApps, which after 2000 ms lowers the shown temperature, reports a count and
 * reloads the list. onPause removes the receiver.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.total.view.round.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class CoolDownFragment extends BaseFragment {

    public static List runningAppList = new ArrayList();
    public static String defaultTemperatureText = "30°C";

    /**
     * In degrees Celsius and 0 until the first battery broadcast, so the refresh in onResume first
     * renders the normal state.
     */
    private float temperature = 0;

    // 电池温度更新广播接收器
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 从电池信息中获取温度数据
            int tempValue = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree: 352 becomes 35.2. A missing extra
            // defaults to 0 and shows 0.0°C.
            temperature = tempValue / 10.0f; // 转换为摄氏度

            temperatureText.setText(String.format("%.1f°C", temperature));
            updateUi();
        }
    };

    // UI控件
    private TextView temperatureText; // 显示温度
    private TextView statusText; // 显示状态文本
    private TextView appCountText; // 显示应用数量
    private ImageView statusImage; // 显示状态图标
    private RoundTextView coolDownButton; // 降温按钮
    private RecyclerView appRecyclerView; // 应用列表
    private AppListAdapter appAdapter; // 应用列表适配器
    /**
     * Holds ApplicationInfo objects and is replaced as a whole by refreshAppList rather than
     * edited.
     */
    private List appList; // 运行中的应用列表

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cool_down;
    }

    @Override
    protected void initViews() {
        // 初始化视图
        temperatureText = rootView.findViewById(R.id.tv_temperature);
        statusText = rootView.findViewById(R.id.tv_status);
        appCountText = rootView.findViewById(R.id.tv_app_count);
        statusImage = rootView.findViewById(R.id.iv_status);
        coolDownButton = rootView.findViewById(R.id.btn_cool_down);
        appRecyclerView = rootView.findViewById(R.id.rv_apps);

        // 隐藏该区域
        rootView.findViewById(R.id.layout_hidden).setVisibility(View.GONE);

        // 设置监听器
        setClickListeners();
        setupRecyclerView();

    }

    @Override
    protected void onFirstLoad() {

    }

    /**
     * 设置按钮点击监听器
     */
    private void setClickListeners() {
        coolDownButton.setOnClickListener((v)->{
            // The 35 degree threshold and the empty-list test match updateUi; keep both places in
            // step when changing either.
            if (temperature < 35 || appList==null ||appList.isEmpty()) {
                showToast(getString(R.string.cooling_not_needed)); // 温度正常时不需要降温
              return;
            }

            ActivityDialogHelper.showConfirmDialog(getActivity(),this::killBackgroundApps);
            }
        );


    }

    /**
     * 为RecyclerView设置布局管理器
     */
    private void setupRecyclerView() {
        // Horizontal and not reversed, so app icons run left to right in one row.
        appRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * 查询正在运行的应用进程
     */
    private List queryRunningApps() {
        List appInfoList = new ArrayList();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = getActivity().getPackageManager();

        if (activityManager == null) {
            return appInfoList; // 如果无法获取ActivityManager，返回空列表
        }

        // 获取所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

        // 遍历进程筛选用户应用
        List addedPackages = new ArrayList();

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Larger importance values mean less important, so this keeps every process ranked
            // below foreground, such as visible, service or cached ones.
            if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND  ) {
                // A process may host several packages, and each one is looked up on its own.
                for (String pkgName : process.pkgList) {
                    try {
                        // 获取应用信息
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, 0);

                        // 过滤系统应用（只添加用户安装的应用）
                        boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                        // 不添加系统应用
                        if (!isSystemApp

                                // 排除本应用
                                && !appInfo.packageName.equals(getActivity().getPackageName())
                                // 排除已添加的包
                                && !addedPackages.contains(appInfo.packageName)) {

                            // 将应用添加到列表并记录包名（避免重复）
                            appInfoList.add(appInfo);
                            // Recording the name stops a package that appears in several processes
                            // from being listed twice.
                            addedPackages.add(appInfo.packageName);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // 包名不存在时忽略
                    }
                }
            }
        }

        return appInfoList;
    }



    /**
     * 注册电池温度监听器
     */
    private void registerBatteryReceiver() {
        if(getActivity() != null) {
            try {
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the
                // current battery state to onReceive without waiting for a change.
                ContextCompat.registerReceiver(getActivity(), batteryReceiver,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消注册电池温度监听器
     */
    private void unregisterBatteryReceiver() {
        try {
            // Unregistering a receiver that never got registered, for example after registration
            // threw, raises an exception that the catch absorbs.
            getActivity().unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            // 忽略可能的异常
        }
    }

    /**
     * 更新UI显示
     */
    private void updateUi() {
        // 根据温度更新UI
        if (temperature < 35 || appList==null ||appList.isEmpty()) {
            // The normal look is used whenever the temperature is below 35 or nothing is running.
            // For example, 36.0 degrees with zero apps still disables the button.
            statusText.setText(R.string.temperature_normal);
            statusText.setTextColor(Color.parseColor("#24D149"));
            appCountText.setText(R.string.no_running_apps);
            statusImage.setImageResource(R.drawable.ic_normal);
            coolDownButton.setText(R.string.cooled);
            // The normal look is a transparent button with a 4-pixel green outline. The hot branch
            // fills it blue and sets the stroke width to 0, so the leftover stroke colour does not
            // show.
            coolDownButton.getDelegate().setBackgroundColor(Color.TRANSPARENT);
            coolDownButton.getDelegate().setStrokeWidth(4);
            coolDownButton.getDelegate().setStrokeColor(Color.parseColor("#24D149"));
            coolDownButton.setEnabled(false);
        } else {
            statusText.setText(R.string.temperature_high);
            statusText.setTextColor(Color.parseColor("#F22938"));
            // For example, three apps give "3 " followed by the localized apps_running text.
            appCountText.setText(appList.size() + " " +getString( R.string.apps_running));
            statusImage.setImageResource(R.drawable.ic_hot);
            coolDownButton.setText(R.string.cool_down);
            coolDownButton.getDelegate().setBackgroundColor(Color.parseColor("#2499E0"));
            coolDownButton.getDelegate().setStrokeWidth(0);
            coolDownButton.setEnabled(true);
        }
    }

    /**
     * 执行降温操作
     */
    private void killBackgroundApps() {
            // 杀死后台应用
        int count = 0;

        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) {
            return;
        }
        if (appList != null && !appList.isEmpty()) {
            statusText.setText(R.string.cooling);
            coolDownButton.setEnabled(false);
            // 尝试终止列表中的应用

                for (Object o : appList) {
                    ApplicationInfo appInfo = (ApplicationInfo) o;
                    activityManager.killBackgroundProcesses(appInfo.packageName);
                    // This counts requests made, not processes actually ended, because
                    // killBackgroundProcesses reports nothing back.
                    count++;
                }

            int finalCount = count;
            // The result appears after 2000 ms on the thread running the click handler, unless the
            // fragment has been detached by then.
            new Handler().postDelayed(() -> {
                if (isAdded()) showCoolDownResult(finalCount);
            },2000);
        }
    }

    private void showCoolDownResult(int count) {

        // Lowers only the displayed value by 3.3 degrees, with 25 as the floor: 36.0 becomes 32.7
        // and 26.0 becomes 25.0. The next battery broadcast replaces it with a real reading.
        temperature = Math.max(25, temperature - 3.3f);
        temperatureText.setText(String.format("%.1f°C", temperature));
        showToast(count + " "+getString(R.string.apps_closed));
        // Reloading recomputes the count and, because the temperature just dropped, usually brings
        // the screen back to the normal state.
        refreshAppList();

    }

    /**
     * 更新应用列表
     */
    private  void refreshAppList() {
        // 重新获取运行中的应用列表
        appList = queryRunningApps();
        // 更新适配器数据
        updateAppAdapter();
        // 更新UI状态
        updateUi();

    }
    
    /**
     * 更新应用适配器数据
     */
    private void updateAppAdapter() {
        if (appList != null) {
            List items = new ArrayList();
            PackageManager pm = getActivity().getPackageManager();

            for (ApplicationInfo appInfo : (List<ApplicationInfo>) appList) {
                try {
                    Drawable icon = pm.getApplicationIcon(appInfo.packageName);
                  // Each item carries only an icon. Apps whose icon lookup fails are dropped, so
                  // the row can hold fewer icons than the count shown in appCountText.
                  AppItem item = new AppItem();
                    item.setIcon(icon);
                    items.add(item);
                } catch (PackageManager.NameNotFoundException e) {
                    // 忽略找不到包名的情况
                }
            }

            // Each refresh builds a new adapter and attaches it, instead of changing the old
            // adapter's data.
            appAdapter = new AppListAdapter(items);
            appRecyclerView.setAdapter(appAdapter);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered before the list is rebuilt, and each resume registers again
        // because onPause removes it.
        registerBatteryReceiver();

        // 重新获取运行中的应用列表
        refreshAppList();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        unregisterBatteryReceiver();
    }
}
