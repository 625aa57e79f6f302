package com.instabug.library.actionslist;

import com.instabug.library.core.ui.BasePresenter;

public final class ActionsListPresenter extends BasePresenter<ActionsListContract.View> {

    public ActionsListPresenter(ActionsListContract.View view) {
        super(view);
    }
}
