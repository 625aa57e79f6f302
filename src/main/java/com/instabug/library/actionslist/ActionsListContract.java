package com.instabug.library.actionslist;

import android.support.v4.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public final class ActionsListContract {

    interface View extends BaseContract.View<Fragment> {

    }
}
