/*
 * rootView is set before initViews and loadData run, so subclasses find their views through it.
 * The loaded flag lives on the fragment object, not the view. A recreated view therefore inflates
 * and loads again, but onFirstLoad does not repeat.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;

/**
 * Base of the tool fragments: inflates getLayoutId() into rootView, then runs initViews and
 * loadData; onFirstLoad runs on the first resume only.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void loadData() {
    }

    protected void onFirstLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        loadData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onFirstLoad();
        }
    }

    protected void showToast(String text) {
        ToastUtils.show(text);
    }

    protected void showMessage(String text) {
        showToast(text);
    }
}
