/*
 * Drives the login, register, profile and about-us activities under Robolectric against the local
 * backend, which is reset before each test with saved user prefs cleared. Tests fill views through
 * each activity's binding or the latest dialog, click, and then wait with Backend.await for a
 * toast, the activity finishing or prefs being saved. Account state is checked through
 * ZanjabUtils, the password pref and direct ApiService calls. setServer sets the zanjab.api.url
 * system property and nulls ApiClient's private static service field through reflection. The last
 * test uses it to make the user fetch after a registration fail.
 */
package com.quaviren.zanjab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.user.DataUser;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.network.ApiClient;
import app.network.ApiService;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, forgotten password, register, profile and about us, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The application whose preferences hold the saved user and password.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // Resetting the backend and clearing user prefs makes every test start logged out, with
        // seeded server data.
        Backend.ensureStarted().reset();
        api = ApiClient.getService();
        ZanjabUtils.clearUserPrefs(app);
    }

    /**
     * Looks only inside the latest dialog, so a dialog must already be shown.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void type(int id, String text) {
        ((EditText) dialogView(id)).setText(text);
    }

    /**
     * Waits for a toast, then reads the text of its custom TextView if it has one, or the plain
     * toast text otherwise.
     */
    private static String toast() {
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginChecksFieldsRefusesAWrongPasswordAndLogsIn() {
        // MainActivity is built first so the test can check that a successful login finishes it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "ali" is not an email, so the click sets an error and no request is sent. The next two
        // clicks show the same for a short password.
        login.binding.editUser.setText("ali");
        login.binding.btnLogin.performClick();
        assertNotNull(login.binding.editUser.getError());
        login.binding.editUser.setText("ali@example.com");
        login.binding.editPass.setText("1234");
        login.binding.btnLogin.performClick();
        assertNotNull(login.binding.editPass.getError());

        login.binding.editPass.setText("wrongpass");
        login.binding.btnLogin.performClick();
        // Waits for the login button to have text again, which the test takes as the sign that the
        // request has finished.
        Backend.await(() -> login.binding.btnLogin.length() > 0);
        assertEquals("نام کاربری یا کلمه عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        assertFalse(ZanjabUtils.checkLoggedIn(app));
        assertFalse(login.isFinishing());

        login.binding.editPass.setText("secret123");
        login.binding.btnLogin.performClick();
        // On success, login finishes, finishes the existing main screen, stores user id 1 and the
        // password, and starts MainActivity.
        Backend.await(login::isFinishing);
        assertTrue(main.isFinishing());
        assertEquals(1, ZanjabUtils.getSavedUser(app).getId());
        assertEquals("secret123", ZanjabApplication.getStringPrefOrDefault(app, "shUserPassword", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordChecksTheEmailAndSendsTheRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opens the forgotten-password dialog. "ab" is refused with a toast and the dialog stays
        // shown.
        login.binding.btnForgetPassword.performClick();
        type(R.id.edit_email, "ab");
        dialogView(R.id.btn_chose).performClick();
        assertEquals("ایمیل معتبر نیست.", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the last toast makes toast() wait for the answer to the second request instead
        // of returning the first message.
        ShadowToast.reset();
        type(R.id.edit_email, "ali@example.com");
        dialogView(R.id.btn_chose).performClick();
        assertEquals("کلمه عبور به ali@example.com فرستاده شد", toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerChecksFieldsUploadsTheAvatarAndOpensMain() throws Exception {
        // Storage permissions are granted so the avatar picker can be opened.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // An empty form fails first on the phone. A five-character password fails next, then a
        // two-letter first name, so validation runs in this order.
        register.binding.btnSignup.performClick();
        assertNotNull(register.binding.editPhone.getError());
        register.binding.editPhone.setText("09120000000");
        register.binding.editPassword.setText("12345");
        register.binding.btnSignup.performClick();
        assertNotNull(register.binding.editPassword.getError());
        register.binding.editPassword.setText("newpass1");
        register.binding.editFirstName.setText("رض");
        register.binding.btnSignup.performClick();
        assertNotNull(register.binding.editFirstName.getError());

        // The avatar: the image picker answers request 2404 with the picked file, which is shown and uploaded.
        register.binding.imgUserProfile.performClick();
        // The click must have started the picker for a result with ImagePicker's request code.
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(ImagePicker.REQUEST_CODE, pick.requestCode);
        File image = File.createTempFile("avatar", ".png");
        // A copy of the backend's avatar file serves as the picked image.
        Files.copy(new File("stubs/backend/files/avatar1.png").toPath(), image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertNotNull(register.binding.imgUserProfile.getDrawable());
        // imageId becomes positive once the upload has answered.
        Backend.await(() -> register.imageId > 0);

        // A taken phone number is refused by the server.
        ShadowToast.reset();
        register.binding.editFirstName.setText("رضا");
        // This number belongs to the seeded user that the profile test logs in as, so the server
        // refuses it.
        register.binding.editPhone.setText("09121234567");
        register.binding.btnSignup.performClick();
        assertEquals("این ایمیل یا شماره تلفن قبلا ثبت شده است", toast());

        // With an unused number the registration succeeds. The saved user carries the uploaded
        // image id as the avatar, and MainActivity is started.
        register.binding.editPhone.setText("09120000000");
        register.binding.btnSignup.performClick();
        Backend.await(() -> ZanjabUtils.checkLoggedIn(app));
        DataUser saved = ZanjabUtils.getSavedUser(app);
        assertEquals("رضا", saved.getFirstName());
        assertEquals(register.imageId, saved.getAvatarId());
        assertEquals("newpass1", ZanjabApplication.getStringPrefOrDefault(app, "shUserPassword", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserEditsSavesAndLogsOut() throws Exception {
        // Logs in synchronously through the API and stores the user and password as the app would,
        // so ProfileActivity opens logged in.
        ZanjabUtils.saveUser(app, api.login("ali@example.com", "secret123").execute().body().getData().get(0));
        ZanjabApplication.setStringPref(app, "shUserPassword", "secret123");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("علی رضایی", profile.binding.txtUserName.getText().toString());
        assertEquals("09121234567", profile.binding.txtPhone.getText().toString());
        // The favourite and ticket counts load asynchronously, so the test waits for both texts.
        Backend.await(() -> profile.binding.txtFavCount.getText().toString().startsWith("1 ")
                && profile.binding.txtMyTicketCount.getText().toString().startsWith("4 "));

        // Editing the first name in its dialog updates the text on screen straight away, before
        // anything is saved.
        profile.binding.txtFirstName.performClick();
        type(R.id.edit_FirstName, "علیرضا");
        dialogView(R.id.btn_chose).performClick();
        assertEquals("علیرضا", profile.binding.txtFirstName.getText().toString());

        // Mismatched passwords are refused and the dialog stays; matching ones are kept.
        profile.binding.btnChangePassword.performClick();
        Dialog passwords = ShadowDialog.getLatestDialog();
        type(R.id.edit_pass, "newpass1");
        type(R.id.edit_pass_again, "newpass2");
        ShadowToast.reset();
        dialogView(R.id.btn_chose).performClick();
        assertEquals("پسورد ها متفاوت هستند.", toast());
        assertTrue(passwords.isShowing());
        type(R.id.edit_pass_again, "newpass1");
        dialogView(R.id.btn_chose).performClick();
        assertFalse(passwords.isShowing());

        ShadowToast.reset();
        // Saving sends the edits. Afterwards the prefs hold the new name and password, and the
        // server accepts the new password at login.
        profile.binding.btnSaveProfile.performClick();
        assertEquals("اطلاعات کاربر ذخیره شد", toast());
        assertEquals("علیرضا", ZanjabUtils.getSavedUser(app).getFirstName());
        assertEquals("newpass1", ZanjabApplication.getStringPrefOrDefault(app, "shUserPassword", ""));
        assertEquals("1", api.login("ali@example.com", "newpass1").execute().body().getCode());

        // Exit asks for confirmation; btn_submit confirms, which logs out and finishes the
        // activity.
        profile.binding.btnExit.performClick();
        dialogView(R.id.btn_submit).performClick();
        assertFalse(ZanjabUtils.checkLoggedIn(app));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileSaveOfAnUnknownUserShowsTheServerError() throws Exception {
        // User 99 is unknown to the server, so saving fails with a toast, the progress view is
        // hidden again and the saved user keeps its old name.
        ZanjabUtils.saveUser(app, new com.google.gson.Gson().fromJson("{\"id\":99,\"first_name\":\"x\"}", DataUser.class));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ShadowToast.reset();
        profile.binding.btnSaveProfile.performClick();
        assertEquals("مشکلی پیش آمده است لطفا دوباره تلاش کنید", toast());
        assertEquals(View.GONE, profile.binding.avi.getVisibility());
        assertEquals("x", ZanjabUtils.getSavedUser(app).getFirstName());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensEachContact() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("نسخه 1.0", about.binding.version.getText().toString());
        ShadowActivity shadow = shadowOf(about);
        about.binding.callPhone.performClick();
        assertEquals(Intent.ACTION_DIAL, shadow.getNextStartedActivity().getAction());
        about.binding.callMobile.performClick();
        assertEquals("tel", shadow.getNextStartedActivity().getData().getScheme());
        about.binding.email.performClick();
        assertEquals("mailto", shadow.getNextStartedActivity().getData().getScheme());
        about.binding.telegram.performClick();
        assertEquals("/telegram", shadow.getNextStartedActivity().getData().getPath());
        about.binding.website.performClick();
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        about.binding.btnBack.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void loginWithoutAMainScreenOpensMain() {
        MainActivity.activityInstance = null; // the login screen restored after the process died
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.editUser.setText("ali@example.com");
        login.binding.editPass.setText("secret123");
        login.binding.btnLogin.performClick();
        // Login still finishes and starts MainActivity when no main screen instance exists.
        Backend.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWhoseUserCannotBeLoadedSaysSoAndStays() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.editPassword.setText("newpass1");
        register.binding.editFirstName.setText("رضا");
        String base = Backend.ensureStarted().getBaseUrl();
        String[] userUrls = {base + "gone/", "http://127.0.0.1:1/api/v1/"}; // an error answer, no server
        try {
            for (int i = 0; i < userUrls.length; i++) {
                // Each round uses a new phone number, because the earlier round's registration
                // already reached the server.
                register.binding.editPhone.setText("0912000000" + i);
                register.binding.btnSignup.performClick();
                // The switch happens after the click, so the registration uses the working server
                // and only the later user fetch uses the bad URL.
                setServer(userUrls[i]); // the registration is sent; the user fetch after it fails
                ShadowToast.reset();
                // Waits for the generic error toast. The assertions then check that no user was
                // saved and no activity was started.
                Backend.await(() -> "مشکلی پیش آمده است لطفا دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));
                // The working server is restored before the next round sends its registration.
                setServer(base);
                assertFalse(ZanjabUtils.checkLoggedIn(app));
                assertNull(shadowOf(register).getNextStartedActivity());
            }
        } finally {
            // Restores the real base URL even if an assertion fails, so later tests use the
            // working server.
            setServer(base);
        }
    }

    private static void setServer(String url) throws Exception {
        System.setProperty("zanjab.api.url", url);
        java.lang.reflect.Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
    }
}
