/*
 * Shows fifteen fruit-tree images and opens WebActivity with a web address for the tapped tree's
 * area. initData asks TreeAPI for the area list. For every entry whose name equals one of fifteen
 * fixed names, it stores the entry's id in the matching int field. onViewClicked later reads the
 * field that belongs to the tapped image. These fields are the only state the two steps share, so
 * a tap before the list arrives, or on a tree whose name the server did not return, sends area id
 * 0. A separate iv_zhu button opens FrultListActivity with a fixed list type and title.
 */
package com.evvaren.frulttree.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.bean.tree.TreeAreaBean;
import com.evvaren.frulttree.bean.tree.TreeAreaResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.WebActivity;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;

public class FrultTreeFragment extends BaseFragment {

    @BindView(R.id.ll_apple)
    ImageView llApple;
    @BindView(R.id.ll_mango)
    ImageView llMango;
    @BindView(R.id.ll_guava)
    ImageView llGuava;
    @BindView(R.id.ll_peach)
    ImageView llPeach;
    @BindView(R.id.ll_apricot)
    ImageView llApricot;
    @BindView(R.id.ll_grapefruit)
    ImageView llGrapefruit;
    @BindView(R.id.ll_chestnut)
    ImageView llChestnut;
    @BindView(R.id.ll_pear)
    ImageView llPear;
    @BindView(R.id.ll_plum)
    ImageView llPlum;
    @BindView(R.id.ll_kiwi)
    ImageView llKiwi;
    @BindView(R.id.ll_blueberry)
    ImageView llBlueberry;
    @BindView(R.id.ll_nut)
    ImageView llNut;
    @BindView(R.id.ll_navel)
    ImageView llNavel;
    @BindView(R.id.ll_persimmon)
    ImageView llPersimmon;
    @BindView(R.id.ll_loquat)
    ImageView llLoquat;
    Unbinder unbinder;
    /**
     * Area ids, one per tree image, written only by the success callback in initData; each stays 0
     * until an area with the matching name is received.
     */
    private int appleId;
    private int mangoId;
    private int guavaId;
    private int peachId;
    private int apricotId;
    private int grapefruitId;
    private int chestnutId;
    private int pearId;
    private int plumId;
    private int kiwiId;
    private int blueberryId;
    private int nutId;
    private int navelId;
    private int persimmonId;
    private int loquatId;

    /**
     * Left empty because the image fields and their click listeners are set by
     * FrultTreeFragment_ViewBinding, not here.
     */
    @Override
    protected void initView(View mSuperView) {

    }

    @Override
    protected void initData() {
        // Only success is overridden, so the ids change only when a response is parsed into a
        // TreeAreaResponse; any other outcome leaves them at their previous values.
        TreeAPI.getTreeAreaList(new BaseUICallBack<TreeAreaResponse>(TreeAreaResponse.class) {
            @Override
            public void success(TreeAreaResponse bean) {
                // A null response or a null data list leaves every id untouched.
                if (bean != null && bean.getData() != null) {
                    for (TreeAreaBean b : bean.getData()) {
                        // Each entry is tested against every name in turn with separate ifs, and
                        // the match must be exact. If the list holds the same name twice, the
                        // later entry's id is the one kept.
                        if (b.getAreaName().equals("苹果树")) {
                            appleId = b.getId();
                        } if (b.getAreaName().equals("芒果树")) {
                            mangoId = b.getId();
                        } if (b.getAreaName().equals("石榴树")) {
                            guavaId = b.getId();
                        } if (b.getAreaName().equals("桃子树")) {
                            peachId = b.getId();
                        } if (b.getAreaName().equals("杏子树")) {
                            apricotId = b.getId();
                        } if (b.getAreaName().equals("柚子树")) {
                            grapefruitId = b.getId();
                        } if (b.getAreaName().equals("板栗树")) {
                            chestnutId = b.getId();
                        } if (b.getAreaName().equals("梨子树")) {
                            pearId = b.getId();
                        } if (b.getAreaName().equals("李子树")) {
                            plumId = b.getId();
                        } if (b.getAreaName().equals("猕猴桃")) {
                            kiwiId = b.getId();
                        } if (b.getAreaName().equals("蓝莓")) {
                            blueberryId = b.getId();
                        } if (b.getAreaName().equals("脐橙树")) {
                            navelId = b.getId();
                        } if (b.getAreaName().equals("核桃树")) {
                            nutId = b.getId();
                        } if (b.getAreaName().equals("柿子树")) {
                            persimmonId = b.getId();
                        } if (b.getAreaName().equals("枇杷树")) {
                            loquatId = b.getId();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_frulttrees;
    }


    /**
     * All fifteen tree images route here, and the switch copies the stored area id for the tapped
     * view; for example, if the list gave the kiwi area id 7, tapping the kiwi image sends
     * areaId=7.
     */
    @OnClick({R.id.ll_apple, R.id.ll_mango, R.id.ll_guava, R.id.ll_peach, R.id.ll_apricot, R.id.ll_grapefruit, R.id.ll_chestnut, R.id.ll_pear, R.id.ll_plum,
            R.id.ll_kiwi, R.id.ll_blueberry, R.id.ll_nut, R.id.ll_navel, R.id.ll_persimmon, R.id.ll_loquat})
    public void onViewClicked(View view) {
        // 0 is the fallback for a view id outside the switch, and it is also what an area id holds
        // before its name has been received.
        int treeId = 0;
        switch (view.getId()) {
            case R.id.ll_apple:
                treeId = appleId;
                break;
            case R.id.ll_mango:
                treeId = mangoId;
                break;
            case R.id.ll_guava:
                treeId = guavaId;
                break;
            case R.id.ll_peach:
                treeId = peachId;
                break;
            case R.id.ll_apricot:
                treeId = apricotId;
                break;
            case R.id.ll_grapefruit:
                treeId = grapefruitId;
                break;
            case R.id.ll_chestnut:
                treeId = chestnutId;
                break;
            case R.id.ll_pear:
                treeId = pearId;
                break;
            case R.id.ll_plum:
                treeId = plumId;
                break;
            case R.id.ll_kiwi:
                treeId = kiwiId;
                break;
            case R.id.ll_blueberry:
                treeId = blueberryId;
                break;
            case R.id.ll_nut:
                treeId = nutId;
                break;
            case R.id.ll_navel:
                treeId = navelId;
                break;
            case R.id.ll_persimmon:
                treeId = persimmonId;
                break;
            case R.id.ll_loquat:
                treeId = loquatId;
                break;
        }
        // Both placeholders are %s, so AuthManager.getId() and the int treeId are inserted as
        // their string forms.
        openActivity(WebActivity.class, String.format("http://appadmin.orchard-app.example/fruitsTree/index.html?accountID=%s&areaId=%s", AuthManager.getId(), treeId));
    }


    /**
     * Only iv_zhu is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_zhu)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_zhu:
                HomeFrultParams p = new HomeFrultParams();
                // Type 10 and the poultry_claim string travel to FrultListActivity inside the
                // HomeFrultParams object.
                p.setType(10);
                p.setName(getString(R.string.poultry_claim));
                openActivity(FrultListActivity.class, p);
                break;
        }

    }
}
