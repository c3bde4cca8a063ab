/*
 * Main activity. It sets up a full-screen layout, optional ad consent, the app version and screen
 * metrics in shared static Helper state, then swaps bottom-navigation tabs between live, movie,
 * series and profile fragments. Navigation and loading rely on static fields in Helper and
 * CommonSource. The active profile read from XtreamRealm fills Helper's profile fields, and the
 * content tabs open only once Helper.STREAM_USER_INFO is non-empty. With no active profile, an
 * add-source dialog appears. Its save button probes the typed URL to choose between an Xtream
 * login and an M3U playlist download, and its dismiss listener caches the typed values and starts
 * movie and series fetches.
 */
package com.bravovik.xtreamiptv.views.activitys.main;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.bravovik.xtreamiptv.R;
import com.bravovik.xtreamiptv.adapters.DemoAdapter;
import com.bravovik.xtreamiptv.databinding.ActivityMainBinding;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.Setting;
import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.AdsActivityUtils;
import com.bravovik.xtreamiptv.utils.BaseActivityUtils;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.OKHttpUtils;
import com.bravovik.xtreamiptv.views.fragments.live_.LiveFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetTutorialFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonSource;
import com.bravovik.xtreamiptv.views.fragments.modal.DialogRatingFragment;
import com.bravovik.xtreamiptv.views.fragments.movies_.CommonMovie;
import com.bravovik.xtreamiptv.views.fragments.movies_.MovieFragment;
import com.bravovik.xtreamiptv.views.fragments.profile.ProfileFragment;
import com.bravovik.xtreamiptv.views.fragments.series_.CommonSeries;
import com.bravovik.xtreamiptv.views.fragments.series_.SeriesFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity is its own bottom-navigation listener; initialize registers it after the realm is
 * opened.
 */
public class MainApplication extends BaseActivityUtils implements NavigationBarView.OnItemSelectedListener {

    private ActivityMainBinding binding;
    /**
     * Assigned at the start of initialize. The navigation handler, the dialog dismiss listener and
     * ratingApp all dereference it, so they depend on initialize having reached that first step.
     */
    private XtreamRealm ipTvRealm;
    BottomNavigationView bottomNavigationView;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private AppOpenAdManager appOpenAdManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Window features must be requested before setContentView adds content, so these calls
            // come first. Any exception here is swallowed and the activity simply keeps its title
            // bar.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }catch (Exception e){}
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Ad consent and SDK start are skipped entirely when the build flag is off.
        if (ConstantConfig.IS_ADS_ON) {
            initAdsWithConfig();
        }


        // The version name and code are pushed into Helper. If the package lookup fails, Helper
        // keeps whatever values it held before.
        PackageManager packageManager = this.getPackageManager();
        int versionCode;
        String versionName;
        try {
            versionCode = packageManager.getPackageInfo(this.getPackageName(), 0).versionCode;
            versionName = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
            Helper.SET_APP_VERSION_NAME(versionName);
            Helper.SET_APP_VERSION_CODE(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The fragment manager and the bottom frame are published in Helper before initialize
        // opens the first fragment.
        Helper.fragmentManager = getSupportFragmentManager();
        Helper.frameLayout  = binding.bottomFrameLayout;

        initialize();
        // Runs on every onCreate. On API 26+, registering an existing channel id again only
        // refreshes its name and description.
        createNotificationChannel("STATUS_DOWNLOAD");


    }

    /**
     * Consent is requested asynchronously. Separately, canRequestAds is checked right away, so ads
     * start without waiting for the callback when consent from an earlier run already permits
     * them. Any exception is printed and ads are left off.
     */
    private void initAdsWithConfig() {
        try {
            Timber.tag("FadeMove").d("Google Mobile Ads SDK Version: %s", MobileAds.getVersion());

            // Initialize Google Mobile Ads Consent Manager
            googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);

            // Gather consent from the user
            googleMobileAdsConsentManager.gatherConsent(error -> {
                // A consent error is only logged; the callback still goes on to its checks.
                if (error != null) {
                    Timber.tag("FadeMove").d("Consent gathering failed: %s", error.getMessage());
                }

                // Check if ads can be requested after consent is gathered
                googleMobileAdsConsentManager.canRequestAds();

                // Refresh the options menu if privacy options are required
                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                    // Recreates the options menu so a privacy-options entry can appear once the
                    // consent manager reports it is required.
                    invalidateOptionsMenu();
                }
            });

            // Initialize ads immediately if consent allows
            if (googleMobileAdsConsentManager.canRequestAds()) {
                // This is the only place the ads SDK is started. The consent callback above does
                // not call it.
                AdsActivityUtils.initAds(googleMobileAdsConsentManager);
            }
        } catch (Exception e) {
            e.printStackTrace(); // Log errors for debugging
        }
    }


    private void createNotificationChannel(String channelId) {
        // Notification channels exist only from API 26. On older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = ApiModelHelper.newNotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager) ApiModelHelper.getSystemServiceOf(this, NotificationManager.class);
            // The channel's importance and behaviour are fixed at this call; later changes need a
            // new channel id.
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Decides whether the rating dialog may appear. The stored setting's extend JSON holds
     * "rating_number", which defaults to "0". For example, "0" leaves CACHE_APP_RATE false so the
     * dialog can show, while "3" sets it true and showRatingDialogFragment will skip it.
     */
    private void ratingApp() {
        Setting setting = ipTvRealm.getSetting();
        if (setting != null) {
            JSONObject jsonObject = Helper.convertStringToJsonObject(setting.getExtend());
            String numberRating = Helper.getJsonString(jsonObject, "rating_number", "0");
            // A non-numeric value throws NumberFormatException. The throw reaches initialize's
            // catch, so no delayed rating check is scheduled.
            ConstantConfig.CACHE_APP_RATE = Integer.parseInt(numberRating) != 0;
        }

        Random random = new Random();
        // nextInt(25) yields 0 to 24, so the delay is 1 to 25 seconds. For example, a draw of 9
        // gives second = 10 and a post after 10000 ms.
        int second = random.nextInt(25) + 1;
        // The Handler binds to the looper of the calling thread, which is the main thread when
        // reached from onCreate.
        new Handler().postDelayed(() -> {
            // The remote flag is read when the delay expires, not when the post is scheduled.
            if (ConstantConfig.IS_SHOW_RATING) {
                showRatingDialogFragment();
            }else {
                System.out.println(">>>>>>>>>>>>>>>>>>>>Remote config off rating app");
            }

        }, second * 1000);
    }

    /**
     * Opens the realm, computes screen metrics, wires navigation and then either restores the
     * active profile into Helper or opens the add-source dialog. Any exception is printed and the
     * remaining steps are skipped.
     */
    private void initialize() {
        try {
            ipTvRealm = new XtreamRealm();
            if (Helper.STREAM_USER_INFO.isEmpty()) {
                // With no stream info yet, the live tab is opened first. If an active profile
                // exists, it is opened once more below after the profile fields are filled, so
                // both replacements land on the back stack.
                openFragment(LiveFragment.newInstance());
            }
            calculateWidthAndHeight();
            hasNotificationPermission();
            bottomNavigationView = binding.bottomNavigationView;
            bottomNavigationView.setOnItemSelectedListener(this);
            // Helper keeps the view so other code can reach the bar through it.
            Helper.SET_BOTTOM_NAVIGATION_VIEW(bottomNavigationView);
            binding.fabAddProfile.setOnClickListener(v -> addProfile());
            ProfileModel profileActive = ipTvRealm.getProfileActive();
            // No active profile means nothing can load yet, so the add-source dialog opens
            // immediately.
            if (profileActive == null) {
                addProfile();
            } else {
                // The six profile values are copied into Helper before the two argument-less
                // setters below run.
                Helper.SET_PROFILE_USERNAME(profileActive.getUsername());
                Helper.SET_PROFILE_PASSWORD(profileActive.getPassword());
                Helper.SET_PROFILE_UID(profileActive.getId());
                Helper.SET_PROFILE_PORT(profileActive.getPort());
                Helper.SET_PROFILE_HOST(profileActive.getUrl());
                Helper.SET_TYPE_ACCOUNT(profileActive.getTypeAccount());
                Helper.SET_STREAM_PATH_PLAY(); // get path for path play
                Helper.SET_STREAM_USER_INFO();
                openFragment(LiveFragment.newInstance());

                // rating app
                if (ipTvRealm.getLive().size() > 0) {
                    ratingApp();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void calculateWidthAndHeight() {
        // Raw pixel sizes are stored in Helper; the span count below works in dp instead.
        Helper.WIDTH_SCREEN = getResources().getDisplayMetrics().widthPixels;
        Helper.HEIGHT_SCREEN = getResources().getDisplayMetrics().heightPixels;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = getResources().getDisplayMetrics().density;
        // one column per 150dp of screen width, kept between 3 and 5 where possible
        int spanCount  = (int) (displayMetrics.widthPixels / density / 150.0F);
        // Only one step is applied, so values further than one from the 3 to 5 band stay outside
        // it.
        if(spanCount > 5){
            spanCount--;
        }else if(spanCount < 3){
            spanCount++;
        }
        Helper.SPAN_COUNT = spanCount;
    }


    /**
     * Replaces whatever is in the bottom frame and pushes the change on the back stack, so Back
     * returns to the previous tab's fragment.
     */
    private void openFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(binding.bottomFrameLayout.getId(), fragment);
            transaction.addToBackStack(null);
            // The commit is asynchronous. A commit after the activity state is saved throws
            // IllegalStateException, which the catch below prints.
            transaction.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returning true marks the tapped item as selected; returning false leaves the highlight where
     * it was.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // A missing profile opens the dialog (once, for the add tab too), but the branches below
        // still run.
        if (ipTvRealm.getProfileActive() == null && menuItem.getItemId() != R.id.addProfileMenu) {
            addProfile();
        }
        // The content tabs require Helper.STREAM_USER_INFO to be non-empty. Without it they fall
        // through to the final false and nothing opens.
        if (menuItem.getItemId() == R.id.liveMenu && !Helper.STREAM_USER_INFO.isEmpty()) {
            openFragment(LiveFragment.newInstance());
            return true;
        } else if (menuItem.getItemId() == R.id.movieMenu && !Helper.STREAM_USER_INFO.isEmpty()) {
            openFragment(MovieFragment.newInstance());
            return true;
        } else if (menuItem.getItemId() == R.id.addProfileMenu) {
            addProfile();
            // The add tab never becomes the selected item. It only opens the dialog and the
            // current tab stays highlighted.
            return false;
        } else if (menuItem.getItemId() == R.id.seriesMenu && !Helper.STREAM_USER_INFO.isEmpty()) {
            openFragment(SeriesFragment.newInstance());
            return true;
        } else if (menuItem.getItemId() == R.id.profileMenu && !Helper.STREAM_USER_INFO.isEmpty()) {
            openFragment(ProfileFragment.newInstance());
            return true;
        }

        return false;
    }

    /**
     * Builds and shows the add-source dialog through initDialog, then wires its views. The fields
     * are prefilled from the values cached when an earlier dialog was dismissed.
     */
    private void addProfile() {
        DialogPlus dialog = initDialog(new DemoAdapter(this));
        View holder = dialog.getHolderView();
        LinearLayout layoutAddProfile = holder.findViewById(R.id.layoutAddProfile);
        Button btnApi = holder.findViewById(R.id.btnApi);
        Button btnXApi = holder.findViewById(R.id.btnXApi);
        Button btnSaveApi = holder.findViewById(R.id.btnSaveAPI);
        TextInputLayout username = holder.findViewById(R.id.username);
        TextInputLayout password = holder.findViewById(R.id.password);
        TextInputLayout nameOptional = holder.findViewById(R.id.name_optional);
        TextInputLayout url = holder.findViewById(R.id.new_url);
        LinearProgressIndicator processBar = holder.findViewById(R.id.progressBar);
        AVLoadingIndicatorView aviGetData = holder.findViewById(R.id.aviGetData);

        ImageView dissmissDialog = holder.findViewById(R.id.dissmissDialog);
        Button findIptvOnGoogle = holder.findViewById(R.id.findIptvOnGoogle);
        Button findXtreamOnGoogle = holder.findViewById(R.id.findXtreamOnGoogle);
        // The input layouts are stored in CommonSource's static fields, replacing any left there
        // by an earlier dialog.
        CommonSource.username = username;
        CommonSource.password = password;
        CommonSource.nameOptional = nameOptional;
        CommonSource.url = url;

        Objects.requireNonNull(nameOptional.getEditText()).setText(CommonSource.ADD_NAME_OPTIONAL);
        Objects.requireNonNull(username.getEditText()).setText(CommonSource.ADD_USERNAME);
        Objects.requireNonNull(password.getEditText()).setText(CommonSource.ADD_PASSWORD);
        Objects.requireNonNull(url.getEditText()).setText(CommonSource.ADD_URL);
        CommonSource.setLinkPolicy(holder,this);
        // Username and password start hidden, matching the playlist-URL tab. The btnXApi tab
        // reveals them and btnApi hides them again.
        username.setVisibility(View.GONE);
        password.setVisibility(View.GONE);
        findXtreamOnGoogle.setVisibility(View.GONE);

        clickTabBtnApi(btnApi,btnXApi,username,password,findXtreamOnGoogle,findIptvOnGoogle);
        clickTabBtnXApi(btnApi,btnXApi,username,password,findXtreamOnGoogle,findIptvOnGoogle);
        CommonSource.clickLayoutAddProfile(layoutAddProfile,this);
        findIptvOnGoogle.setOnClickListener(v->showIntroSearchIptvOnGoogle("iptv playlist",Helper.TYPE_ACCOUNT_M3U));
        findXtreamOnGoogle.setOnClickListener(v->showIntroSearchIptvOnGoogle("iptv service provider",Helper.TYPE_ACCOUNT_STREAM));

        // With no stream info loaded, the close icon is hidden so the dialog cannot be dismissed
        // from it.
        if (Helper.STREAM_USER_INFO.isEmpty()) {
            dissmissDialog.setVisibility(View.GONE);
        }else {
            dissmissDialog.setVisibility(View.VISIBLE);
        }

        dissmissDialog.setOnClickListener(v -> {
            dialog.dismiss();
            Helper.hideKeyboard(this);
        });

        // Reads the URL field and picks a path. If the URL carries credentials and a host, it is
        // probed as an Xtream server. Otherwise, text containing "m3u" loads as a playlist.
        // Anything else uses the separate username and password fields.
        btnSaveApi.setOnClickListener(v -> {
            Helper.hideKeyboard(this);
            if (aviGetData != null) {
                // Show progress to indicate server connection check
                new Handler(Looper.getMainLooper()).post(() -> aviGetData.setVisibility(View.VISIBLE));
            }
            // The button stays disabled until a path resets it. Each failure, M3U and
            // incomplete-input branch posts it back to enabled.
            btnSaveApi.setEnabled(false);
            // Without a connection this only shows a warning; the save attempt still proceeds.
            if (!Helper.isNetworkConnected(this)) {
                CommonSource.notificationSnackbar(this, "Please check your internet connection and try again", 3000, "CLOSE", "CLOSE");
            }

            try {
                String data = url.getEditText().getText().toString();
                Map<String, String> streamInfo = new HashMap<>();
                // "username" is tested before "user" because text containing "username" also
                // contains "user". For example, "?username=a&password=b" takes the first branch
                // and "?user=a&pass=b" the second.
                if (data.contains("username") && data.contains("password")) {
                    streamInfo = CommonSource.getStreamInfo(data, "username", "password");
                } else if (data.contains("user") && data.contains("pass")) {
                    streamInfo = CommonSource.getStreamInfo(data, "user", "pass");
                }
                boolean containsUsername = streamInfo.containsKey("username");
                // All five keys must be present for the Xtream probe; a URL missing any one of
                // them falls to the m3u test.
                if (containsUsername
                        && streamInfo.containsKey("password")
                        && streamInfo.containsKey("host")
                        && streamInfo.containsKey("port")
                        && streamInfo.containsKey("http_type")
                ) {
                    // download channels
                    long requestTime = new Date().getTime();
                    String host = streamInfo.get("host"),
                            port = streamInfo.get("port"),
                            clipboardUsername = streamInfo.get("username"),
                            clipboardPassword = streamInfo.get("password");

                    String urlBuilderPath = CommonSource.INIT_STREAM_USER_INFO(host, port, clipboardUsername, clipboardPassword);

                    try {
                        // UI updates in this callback are posted to the main looper so they run on
                        // the UI thread whichever thread delivers the callback.
                        OKHttpUtils.get(urlBuilderPath, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A network failure clears IS_XTREAM and restores the spinner and
                                // button; no playlist download is attempted.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    System.out.println("onDownloadError: " + e.getMessage());
                                    CommonSource.IS_XTREAM = false;
                                    aviGetData.setVisibility(View.INVISIBLE);
                                    btnSaveApi.setEnabled(true);
                                });
                            }
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.code() == 200) {
                                    long responseTime = new Date().getTime();
                                    // Integer division truncates, so a 2500 ms round trip prints
                                    // 2.
                                    long elapsedSeconds = (responseTime - requestTime) / 1000;
                                    System.out.println("time: " + elapsedSeconds);
                                    // The body can be read only once; this read also consumes the
                                    // response.
                                    String body = response.body().string();
                                    // A 200 answer whose body mentions both "user_info" and
                                    // "username" is treated as an Xtream account. Any other 200
                                    // answer falls back to loading the URL as an M3U playlist.
                                    if (body.contains("user_info") && body.contains("username")) {
                                        CommonSource.CLIPBOARD_DATA = data;
                                        CommonSource.CLIPBOARD_USERNAME = clipboardUsername;
                                        CommonSource.CLIPBOARD_PASSWORD = clipboardPassword;
                                        // An empty host is stored as is. Otherwise the port is
                                        // appended, so "h" and "8080" give "h:8080".
                                        if (host.isEmpty()) {
                                            CommonSource.CLIPBOARD_URL = host;
                                        } else {
                                            CommonSource.CLIPBOARD_URL = host + ":" + port;
                                        }
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            CommonSource.IS_XTREAM = true;
                                            // The spinner and button are handed to downloadXTREAM
                                            // rather than reset here.
                                            CommonSource.downloadXTREAM(
                                                    Objects.requireNonNull(nameOptional.getEditText()).getText().toString(),
                                                    CommonSource.CLIPBOARD_USERNAME,
                                                    CommonSource.CLIPBOARD_PASSWORD,
                                                    CommonSource.CLIPBOARD_URL,
                                                    processBar,
                                                    dialog,
                                                    MainApplication.this,
                                                    aviGetData,
                                                    btnSaveApi
                                            );
                                        });
                                    } else {
                                        CommonSource.IS_XTREAM = false;
                                        // Load M3U
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            aviGetData.setVisibility(View.INVISIBLE);
                                            btnSaveApi.setEnabled(true);
                                        });
                                        // Unlike the UI reset above, this call runs directly on
                                        // the callback's thread, not posted to the main looper.
                                        CommonSource.downloadM3u(
                                                Objects.requireNonNull(nameOptional.getEditText()).getText().toString(),
                                                Objects.requireNonNull(url.getEditText()).getText().toString(),
                                                processBar,
                                                dialog,
                                                MainApplication.this
                                        );
                                    }
                                }else {
                                    // The probe's answer is not read, so it is closed here.
                                    response.close();
                                    // A non-200 status also falls back to the M3U download using
                                    // the whole URL text.
                                    CommonSource.IS_XTREAM = false;
                                    // Load M3U
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        aviGetData.setVisibility(View.INVISIBLE);
                                        btnSaveApi.setEnabled(true);
                                    });
                                    CommonSource.downloadM3u(
                                            Objects.requireNonNull(nameOptional.getEditText()).getText().toString(),
                                            Objects.requireNonNull(url.getEditText()).getText().toString(),
                                            processBar,
                                            dialog,
                                            MainApplication.this
                                    );
                                }
                            }
                        });
                    } catch (Exception e) {
                        // If starting the request throws, the dialog returns to its idle state and
                        // no download begins.
                        e.printStackTrace();
                        new Handler(Looper.getMainLooper()).post(() -> {
                            CommonSource.IS_XTREAM = false;
                            aviGetData.setVisibility(View.INVISIBLE);
                            btnSaveApi.setEnabled(true);
                        });
                    }
                } else if (data.contains("m3u")) {
                    // Plain text containing "m3u" without parsed credentials skips the probe and
                    // downloads it directly as a playlist.
                    CommonSource.IS_XTREAM = false;
                    // Load M3U
                    new Handler(Looper.getMainLooper()).post(() -> {
                        aviGetData.setVisibility(View.INVISIBLE);
                        btnSaveApi.setEnabled(true);
                    });
                    CommonSource.downloadM3u(
                            Objects.requireNonNull(nameOptional.getEditText()).getText().toString(),
                            Objects.requireNonNull(url.getEditText()).getText().toString(),
                            processBar,
                            dialog,
                            MainApplication.this
                    );
                } else {
                    String nameProfile = Objects.requireNonNull(nameOptional.getEditText()).getText().toString();
                    String usernameText = Objects.requireNonNull(username.getEditText()).getText().toString();
                    String passwordText = Objects.requireNonNull(password.getEditText()).getText().toString();
                    String portText = Objects.requireNonNull(url.getEditText()).getText().toString();
                    // All three fields must be non-empty. The URL field's text goes to
                    // downloadXTREAM as its fourth argument; otherwise the dialog just returns to
                    // idle.
                    if (!usernameText.isEmpty() && !passwordText.isEmpty() && !portText.isEmpty()) {
                        CommonSource.downloadXTREAM(nameProfile, usernameText, passwordText, portText, processBar, dialog, MainApplication.this, aviGetData, btnSaveApi);
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            aviGetData.setVisibility(View.INVISIBLE);
                            btnSaveApi.setEnabled(true);
                        });
                    }
                }

            } catch (Exception e) {
                // Any exception from parsing or reading the fields resets the spinner and button
                // so the user can retry.
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> {
                    aviGetData.setVisibility(View.INVISIBLE);
                    btnSaveApi.setEnabled(true);
                });
            }
        });

    }

    /**
     * Highlights the btnXApi tab, dims btnApi and shows the username and password fields. The two
     * find buttons passed in are not touched.
     */
    private void clickTabBtnXApi(
            Button btnApi,
            Button btnXApi,
            TextInputLayout txtUsername,
            TextInputLayout txtPassword,
            Button findXtreamOnGoogle,
            Button findIptvOnGoogle
    ) {
        btnXApi.setOnClickListener(v -> {
            btnXApi.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.blue_str));
            btnXApi.setTextColor(getResources().getColor(R.color.daynight_background));
            btnApi.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.daynight_background));
            btnApi.setTextColor(getResources().getColor(R.color.nightday_background));
            txtUsername.setVisibility(View.VISIBLE);
            txtPassword.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Mirror of clickTabBtnXApi: highlights btnApi, dims btnXApi and hides the username and
     * password fields again.
     */
    private void clickTabBtnApi
            (
                    Button btnApi,
                    Button btnXApi,
                    TextInputLayout txtUsername,
                    TextInputLayout txtPassword,
                    Button findXtreamOnGoogle,
                    Button findIptvOnGoogle
            ) {
        btnApi.setOnClickListener(v -> {
            btnApi.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.blue_str));
            btnApi.setTextColor(getResources().getColor(R.color.daynight_background));
            btnXApi.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.daynight_background));
            btnXApi.setTextColor(getResources().getColor(R.color.nightday_background));
            txtUsername.setVisibility(View.GONE);
            txtPassword.setVisibility(View.GONE);
        });
    }


    /**
     * Creates and shows the dialog before returning, so addProfile wires its views on an already
     * visible dialog. On dismiss, the inputs can be cached and missing content is fetched for the
     * active profile.
     */
    private DialogPlus initDialog(DemoAdapter adapter) {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setContentHolder(new ViewHolder(R.layout.common_footer))
                .setExpanded(true, -1).setOnDismissListener(dismissedDialog -> {

                    // Typed values are kept only when CACHE_NEW_SOURCE_DATA is set. The next
                    // addProfile call copies them back into the fields.
                    if (CommonSource.CACHE_NEW_SOURCE_DATA) {
                        View holder = dismissedDialog.getHolderView();
                        TextInputLayout username = holder.findViewById(R.id.username);
                        TextInputLayout password = holder.findViewById(R.id.password);
                        TextInputLayout nameOptional = holder.findViewById(R.id.name_optional);
                        TextInputLayout url = holder.findViewById(R.id.new_url);
                        CommonSource.ADD_NAME_OPTIONAL = Objects.requireNonNull(nameOptional.getEditText()).getText().toString();
                        CommonSource.ADD_USERNAME = Objects.requireNonNull(username.getEditText()).getText().toString();
                        CommonSource.ADD_PASSWORD = Objects.requireNonNull(password.getEditText()).getText().toString();
                        CommonSource.ADD_URL = Objects.requireNonNull(url.getEditText()).getText().toString();
                    }
                    Helper.hideKeyboard(this);
                    // An active profile with no stored live channels moves the bar to the live
                    // tab.
                    if (ipTvRealm.getProfileActive() != null && ipTvRealm.getLive().size() == 0) {
                        Helper.selectMenu(R.id.liveMenu);
                    }
                    System.out.println("ipTvRealm.getSeries().size(): " + ipTvRealm.getSeries().size());
                    // Series and movies are fetched only when none are stored and the account type
                    // is not M3U, starting from index 0 with Helper's shared progress bar.
                    if (ipTvRealm.getProfileActive() != null && ipTvRealm.getSeries().size() == 0 && !Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {
                        CommonSeries.getSeries(Helper.STREAM_USER_INFO, Helper.processBar, 0);
                    }

                    System.out.println("ipTvRealm.getMovie().size(): " + ipTvRealm.getMovie().size());
                    if (ipTvRealm.getProfileActive() != null && ipTvRealm.getMovie().size() == 0 && !Helper.TYPE_ACCOUNT.equals(Helper.TYPE_ACCOUNT_M3U)) {
                        CommonMovie.getMovies(Helper.STREAM_USER_INFO, Helper.processBar, 0);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("onPause");
        if (!ConstantConfig.IS_USER_CLICKED_VIEW_ACTIVITY) {
            ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = false;
        }
    }

    public void showRatingDialogFragment() {
        // CACHE_APP_RATE is set before the sheet is shown, so later calls skip it even if showing
        // throws.
        if (!ConstantConfig.CACHE_APP_RATE) {
            ConstantConfig.CACHE_APP_RATE = true;
            try {
                ConstantConfig.IS_USER_PLAYING_XTREAM_ADS = true;
                DialogRatingFragment ratingSheet = new DialogRatingFragment();
                ratingSheet.show(getSupportFragmentManager(), ratingSheet.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * [*] -> Tutorial search iptv
     */
    public void showIntroSearchIptvOnGoogle(String keySearch, String type) {
        try {
            BottomSheetTutorialFragment tutorialSheet = new BottomSheetTutorialFragment(keySearch, type);
            tutorialSheet.show(getSupportFragmentManager(), tutorialSheet.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
