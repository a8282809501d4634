/*
 * Feeds a ViewPager with one page per image of a goods item, each page showing the picture, an
 * optional name tag and a page counter. setDate turns the item's publicity_map string into pages
 * and then labels pages with sub-entry names. instantiateItem and destroyItem add and remove each
 * page's root view, which also serves as the page key checked by isViewFromObject.
 */
package com.norbelia.total.adapter.vp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norbelia.total.bean.GoodsImageAndName;
import com.norbelia.total.bean.GoodsList;
import com.norbelia.total.bean.SubGoods;
import com.norbelia.total.databinding.ItemGoodsDetailBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class GoodsDetailAdapter extends PagerAdapter {

    private GoodsList mData;

    private final Activity activity;

    /**
     * Starts empty so getCount is zero before setDate; setDate appends pages to this list.
     */
    private List<GoodsImageAndName> currentNeedData = new ArrayList<>();

    private final String TAG = "GoodsDetailAdapter";

    public GoodsDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list, possible through setCurrentNeedData, gives zero pages.
        return currentNeedData != null ? currentNeedData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the root view returned by instantiateItem, so identity comparison
        // suffices.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemGoodsDetailBinding dataView = ItemGoodsDetailBinding.inflate(LayoutInflater.from(container.getContext()));

        ItemGoodsDetailBinding detailBinding = ItemGoodsDetailBinding.bind(dataView.getRoot());
        // Pages with an empty URL skip the Glide load and show the image view's default.
        GoodsImageAndName index = currentNeedData.get(position);
        // show big picture
        if (!TextUtils.isEmpty(index.getImageUrl())) {
            Glide.with(activity).load(index.getImageUrl()).into(detailBinding.ivIGD);
        }
        // show name tag, hidden when empty
        if (TextUtils.isEmpty(index.getName())) {
            detailBinding.tvIGDTAG.setVisibility(View.GONE);
        } else {
            detailBinding.tvIGDTAG.setVisibility(View.VISIBLE);
            detailBinding.tvIGDTAG.setText(index.getName());
        }

        // show page number
        detailBinding.tvIGDNumber.setText((position + 1) + "/" + currentNeedData.size());
        // The counter reads e.g. "2/5" for position 1 of five pages.
        container.addView(dataView.getRoot());
        return dataView.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setDate(GoodsList data) {
        mData = data;

        String[] split1;
        // With limit -1, "a.jpg||b.jpg|" splits into four segments, the last one empty, and each
        // segment becomes a page.
        if (mData != null && mData.getMain() != null && mData.getMain().getPublicity_map() != null) {
            // keep trailing empty parts
            split1 = mData.getMain().getPublicity_map().split("\\|", -1);
        } else {
            split1 = null;
        }

        List<Integer> indexList = new ArrayList<>();

        if (split1 == null) {
            split1 = new String[]{};
        }

        for (int i = 0; i < split1.length; i++) {
            String s = split1[i];

            // Sub entry i pairs with segment i. Segments beyond the sub list get index -1.
            SubGoods subGoods = getMData() != null &&
                    getMData().getSub() != null &&
                    i < getMData().getSub().size()
                    ? getMData().getSub().get(i) : null;
            int publicity_map_index = subGoods != null ? subGoods.getPublicity_map_index() : -1;
            // Every segment adds its index, so entry i of indexList stays paired with sub entry i.
            indexList.add(
                    publicity_map_index
            );
            // An empty segment yields an empty URL; others get the fixed base URL prepended.
            String mBanner = !TextUtils.isEmpty(s) ? "https://qiniu.public.norbelia.com/" + s : "";
            getCurrentNeedData().add(new GoodsImageAndName("", mBanner));
        }

        // For segments "a", "" and "b", with sub 0 having index 2 and name "Red" and sub 1 having
        // index 0 and name "Blue", page 2 is labelled "Red", page 0 "Blue", and page 1 keeps no
        // tag.
        for (int i = 0; i < indexList.size(); i++) {
            Integer integer = indexList.get(i);
            SubGoods subGoods = getMData() != null &&
                    getMData().getSub() != null &&
                    i < getMData().getSub().size()
                    ? getMData().getSub().get(i) : null;
            // A null name becomes empty, which hides the tag on that page.
            String name = subGoods != null && subGoods.getName() != null ? subGoods.getName() : "";
            // Index -1 marks a segment with no matching sub entry, so no page gets a name.
            if (integer >= 0) {
                getCurrentNeedData().get(integer).setName(name);
            }
        }
        // Redraws the pager with the new pages and names.
        notifyDataSetChanged();

    }

    public final GoodsList getMData() {
        return mData;
    }

    public final void setMData(GoodsList mData) {
        // Only stores the item; pages are built by setDate.
        this.mData = mData;
    }

    public final List<GoodsImageAndName> getCurrentNeedData() {
        return currentNeedData;
    }

    public void setCurrentNeedData(List<GoodsImageAndName> currentNeedData) {
        // Does not notify the pager; a call to notifyDataSetChanged is needed to show the new
        // pages.
        this.currentNeedData = currentNeedData;
    }
}
