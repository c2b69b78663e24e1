/*
 * Uploads a new avatar and hands the parsed server reply to the view. uploadImage builds a
 * multipart form and sends it through DataManager. It then converts the JSON response body into a
 * CheckResultBean and passes it to setHeaderImage. The resulting subscription is registered with
 * the base presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import com.google.gson.Gson;
import com.melsalix.common.base.rxjava.ErrorDisposableObserver;
import com.melsalix.common.model.DataManager;
import com.melsalix.qudaoge.CommonParameter;
import com.melsalix.qudaoge.composition.BasePresenter;
import com.melsalix.qudaoge.entities.CheckResultBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SetupPresenter extends BasePresenter implements SetupContract.Presenter {
    private DataManager mDataManager;
    private SetupContract.View setupview;

    @Inject
    public SetupPresenter(DataManager mDataManager, SetupContract.View view) {
        this.mDataManager = mDataManager;
        setupview = view;
    }

    @Override
    public void uploadImage(String id, File file) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("header", "header.png",
                        RequestBody.create(MediaType.parse("image/*"), file)
                ).build();

        Disposable disposable = mDataManager.uploadFile(CommonParameter.updateHeader, requestBody, new ErrorDisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body once; if the read fails, the error is only
                    // printed and the view gets no call.
                    String res = responseBody.string().toString();
                    Gson gson = new Gson();
                    CheckResultBean resulet = gson.fromJson(res, CheckResultBean.class);
                    setupview.setHeaderImage(resulet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposabe(disposable);

    }
}
