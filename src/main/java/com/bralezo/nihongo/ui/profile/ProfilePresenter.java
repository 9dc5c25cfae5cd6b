/*
 * Drives the profile screen: it shows the cached profile, refreshes it from the server, validates
 * and sends profile edits, uploads a new avatar, and turns the gender and literacy string arrays
 * into lists and codes for the view. Each network call runs on the io scheduler, delivers on the
 * ui scheduler and is added to the composite disposable. Every callback first checks
 * isViewAttached, because the view may have gone while the call ran. Server replies share one
 * convention: status 1 is success, 2 goes to progressSessionExpire, any other value shows the
 * reply's message, and a null reply or an error shows default_error. objProfile is replaced
 * whenever a full profile arrives and patched when an avatar upload succeeds.
 */
package com.bralezo.nihongo.ui.profile;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnMyProfile;
import com.bralezo.nihongo.data.api.model.EnMyProfileRes;
import com.bralezo.nihongo.data.api.model.EnUpdateInfoReq;
import com.bralezo.nihongo.data.api.model.EnUploadAvatarRes;
import com.bralezo.nihongo.data.mapper.EnMyProfileMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjMyProfile;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class ProfilePresenter extends BasePresenterITM<ProfilePresenter.ProfileView> {

    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor.
     * Every resource lookup and the connectivity check read it.
     */
    @ApplicationContext
    @Inject
    Context appContext;
    /**
     * The screen's current profile: first the cached one from start, then each mapped server
     * reply. It stays null until start has run with an attached view.
     */
    private ObjMyProfile objProfile;
    /**
     * The latest avatar upload subscription, kept so that a new upload can remove and dispose the
     * previous one from the composite.
     */
    private Disposable uploadDisposable;

    @Inject
    public ProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void start() {
        super.start();
        if (!isViewAttached())
            return;
        // May be null when nothing has been cached; it is passed to the view as is.
        objProfile = getDataManager().getCacheProfile();
        getView().updateCacheProfileView(objProfile);
        if (!CommonUtils.isInternetAvailable(appContext)) {
            getView().hideSwipeRefresh();
            getView().showNetworkStateView();
            return;
        }
        // Update profile from server data
        getView().showSwipeRefresh();
        Single<EnMyProfileRes> myProfileSingle = getDataManager().getMyProfile();
        getCompositeDisposable().add(myProfileSingle
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> Timber.i("Load Exam Test Input Exception: %s", throwable.getMessage()))
                .subscribe(res -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideSwipeRefresh();
                    // Example: a reply with status 2 skips mapping and caching and goes to session
                    // expiry, while status 3 shows its own message and leaves the cached profile
                    // in place.
                    if (res != null) {
                        if (res.getStatus() == 1) {
                            updateDataProfile(res.getData());
                        } else if (res.getStatus() == 2) {
                            progressSessionExpire();
                        } else {
                            showGetProfileError(res.getMessage());
                        }
                    } else {
                        showGetProfileError(appContext.getString(R.string.default_error));
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideSwipeRefresh();
                    showGetProfileError(appContext.getString(R.string.default_error));
                }));
    }

    private void showGetProfileError(String msg) {
        getView().showAlertError(msg);
    }

    /**
     * Validates locally first, so nothing is sent while any required field is empty. Otherwise it
     * shows loading, sends the request, and ends with hideLoading on every outcome that finds the
     * view attached.
     */
    void updateNewProfile(EnUpdateInfoReq enUpdateInfoReq) {
        if (!isViewAttached())
            return;
        String error = validateProfile(enUpdateInfoReq);
        if (!TextUtils.isEmpty(error)) {
            getView().showAlertError(error);
            return;
        }
        getView().showLoading();
        Disposable disposable = getDataManager()
                .updateAccountInfo(enUpdateInfoReq)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> Timber.e(throwable))
                .subscribe(
                        res -> {
                            if (!isViewAttached())
                                return;
                            getView().hideLoading();

                            if (res != null) {
                                if (res.getStatus() == 1) {
                                    // On success the server's message is shown through the same
                                    // alert used for errors.
                                    getView().showAlertError(res.getMessage());
                                    // The reply holds the saved profile, which Cancel restores later.
                                    updateDataProfile(res.getData());
                                    // This runs after updateDataProfile, so the completed-profile
                                    // flag is stored only after the reply's profile has been
                                    // mapped and cached, or skipped when its data is null.
                                    updateProfileSuccess();
                                } else if (res.getStatus() == 2) {
                                    progressSessionExpire();
                                } else {
                                    getView().showAlertError(res.getMessage());
                                }
                            } else {
                                getView().hideLoading();
                                getView().showAlertError(appContext.getString(R.string.default_error));
                            }
                        },
                        throwable -> {
                            if (!isViewAttached())
                                return;
                            getView().hideLoading();
                            getView().showAlertError(appContext.getString(R.string.default_error));
                        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Returns null when every field is filled, or the enter_all_feild message at the first empty
     * one. All checks share one message, so their order only decides where checking stops.
     * Example: a request with only unions empty passes the first ten field checks and fails on
     * unions.
     */
    private String validateProfile(EnUpdateInfoReq enUpdateInfoReq) {
        if (enUpdateInfoReq == null)
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getFullName()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getBrithDay()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getGender()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getAddress()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getLiteracy()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getJapaneseDegree()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getSpecialized()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getDateEntry()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getDateReturnHome()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getCompany_name()))
            return appContext.getString(R.string.enter_all_feild);
        if (TextUtils.isEmpty(enUpdateInfoReq.getUnions()))
            return appContext.getString(R.string.enter_all_feild);
        return null;
    }

    /**
     * Called only after a status-1 update reply. The stored flag is what checkCompletedProfile
     * returns later.
     */
    private void updateProfileSuccess() {
        getView().updateProfileSuccess();
        getView().notifyMyProfileChange();
        // Save state completed profile info
        getDataManager().saveCompletedProfileState(true);
    }

    /**
     * Null data leaves objProfile, the cache and the view unchanged. Otherwise the mapped profile
     * replaces objProfile and is saved to the cache, so both hold the same object.
     */
    private void updateDataProfile(EnMyProfile data) {
        if (data == null)
            return;
        EnMyProfileMapper enMyProfileMapper = new EnMyProfileMapper();
        objProfile = enMyProfileMapper.mapToEntity(data);
        getDataManager().saveCacheProfile(objProfile);
        getView().updateDataProfile(objProfile);
        getView().notifyMyProfileChange();
    }

    /**
     * Each array entry is split on ';' and its second part kept; entries with fewer than two parts
     * are skipped. Example: entries "a;First" and "b;Second" give [First, Second]. Returns null,
     * not an empty list, when the array has no entries.
     */
    public List<String> getListGenderName() {
        List<String> retList = null;
        List<String> listGender = Arrays.asList(appContext.getResources().getStringArray(R.array.array_gender));
        if (listGender.size() > 0) {
            retList = new ArrayList<>();
            for (String itemGender : listGender) {
                String[] arrayInfo = itemGender.split(";");
                if (arrayInfo.length >= 2)
                    retList.add(arrayInfo[1]);
            }
        }
        return retList;
    }

    List<String> getListJapaneseDegreeSet() {
        // The entries are returned whole and unsplit, unlike the literacy list below.
        return Arrays.asList(appContext.getResources().getStringArray(R.array.japanese_degree_set));
    }

    /**
     * Keeps the second ';'-separated part of each literacy_set entry, in array order.
     * getListLiteracyRaw returns the same entries whole.
     */
    List<String> getListLiteracy() {
        String[] listLiteracyRaw = appContext.getResources().getStringArray(R.array.literacy_set);
        List<String> retList = new ArrayList<>();
        for (String literacyRow : listLiteracyRaw) {
            String[] array = literacyRow.split(";");
            retList.add(array[1]);
        }
        return retList;
    }

    List<String> getListLiteracyRaw() {
        return Arrays.asList(appContext.getResources().getStringArray(R.array.literacy_set));
    }


    /**
     * Returns the array position of the entry whose first part equals genderCode, ignoring case,
     * or -1 for null or no match. The index counts every entry, including ones skipped for having
     * fewer than two parts. Example: with "a;First" and "b;Second", code "B" returns 1.
     */
    int getGenderSelection(String genderCode) {
        if (genderCode == null)
            return -1;
        List<String> listGender = Arrays.asList(appContext.getResources().getStringArray(R.array.array_gender));
        if (listGender.size() > 0) {
            int index = 0;
            for (String itemGender : listGender) {
                String[] arrayInfo = itemGender.split(";");
                if (arrayInfo.length >= 2) {
                    if (genderCode.equalsIgnoreCase(arrayInfo[0]))
                        return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Works the other way from getGenderSelection: it matches the second part ignoring case and
     * returns the first part as written in the array. Empty input or no match gives an empty
     * string.
     */
    public String getGenderCodeByName(String genderName) {
        if (TextUtils.isEmpty(genderName))
            return "";
        String retResult = "";
        List<String> listGender = Arrays.asList(appContext.getResources().getStringArray(R.array.array_gender));
        if (listGender.size() > 0) {
            for (String itemGender : listGender) {
                String[] arrayInfo = itemGender.split(";");
                if (arrayInfo.length >= 2) {
                    if (genderName.equalsIgnoreCase(arrayInfo[1]))
                        return arrayInfo[0];
                }
            }
        }
        return retResult;
    }

    public void uploadAvarta(Uri uri) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        File mFile = new File(uri.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), mFile);
        MultipartBody.Part avatarMultipartBody = MultipartBody.Part.createFormData("", mFile.getName(), requestFile);

        // Only a previous avatar upload still running is disposed; a profile load or update keeps
        // running, so its callbacks still fire.
        if (uploadDisposable != null) getCompositeDisposable().remove(uploadDisposable);
        // The assignment inside add records this subscription so the next call can remove it.
        getCompositeDisposable().add(uploadDisposable = getDataManager()
                .uploadAvatar(avatarMultipartBody)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.i("Upload Avarta Exception" + throwable);
                    }
                })
                .subscribe(new Consumer<EnUploadAvatarRes>() {
                    @Override
                    public void accept(EnUploadAvatarRes enUploadAvatarRes) throws Exception {
                        if (!isViewAttached())
                            return;
                        getView().hideLoading();
                        if (enUploadAvatarRes != null) {
                            if (enUploadAvatarRes.getStatus() == 1) {
                                // data is the avatar path from the reply, passed on to the view
                                // and the caches.
                                updateAvartaSuccess(enUploadAvatarRes.getData());
                            } else if (enUploadAvatarRes.getStatus() == 2) {
                                progressSessionExpire();
                            } else
                                getView().showAlertError(enUploadAvatarRes.getMessage());
                        } else
                            getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getView().hideLoading();
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }));
    }

    /**
     * The view always gets data, even when it is empty. The caches change only when data is
     * non-empty and a cached profile exists, so with no cached profile objProfile is not patched
     * either.
     */
    private void updateAvartaSuccess(String data) {
        getView().updateAvartaSuccess(data);
        // Update profile cache
        if (!TextUtils.isEmpty(data)) {
            ObjMyProfile profile = getDataManager().getCacheProfile();
            if (profile != null) {
                Timber.i("Update avarta path:" + data);
                profile.setAvarta(data);
                // The screen's copy too, so that Cancel restores the uploaded avatar.
                if (objProfile != null) objProfile.setAvarta(data);
                updateCacheProfileData(profile);
            }
        }
    }

    /**
     * Saves the patched cached profile and tells the view the profile changed, without calling the
     * view's updateDataProfile.
     */
    private void updateCacheProfileData(ObjMyProfile profile) {
        getDataManager().saveCacheProfile(profile);
        getView().notifyMyProfileChange();
    }

    /**
     * Reads the flag that updateProfileSuccess stores as true; nothing shown here sets it back to
     * false.
     */
    public boolean checkCompletedProfile() {
        return getDataManager().getCompletedProfileState();
    }

    /**
     * Callbacks the presenter invokes on the screen. Each call made from this presenter follows an
     * isViewAttached check.
     */
    public interface ProfileView extends BasePresenterITM.View {
        void updateDataProfile(ObjMyProfile data);

        void updateProfileSuccess();

        void showSwipeRefresh();

        void hideSwipeRefresh();

        void disableOtherNavigator();

        void showNetworkStateView();

        void showGetProfileErrorWithLockState(String msg);

        void updateCacheProfileView(ObjMyProfile objProfile);

        void updateAvartaSuccess(String data);

        void notifyMyProfileChange();
    }
}
