/*
 * Runs LoginViewModel's two backend requests, the number check and the password sign-in, and reads
 * each answer from the view model's observed results using await from BackendTest. Each test
 * reuses one view model for a passing case and then a failing one, so the second request's result
 * must replace the first.
 */
package com.seltavio.schoolmanagementsystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LoginViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign-in's data path, as the sign-in screen calls it, against the backend stand-in. */
public class LoginViewModelTest extends BackendTest {

    @Test
    public void checkUserTellsAKnownNumberFromANewOne() {
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        // Number 9000000004 is seeded in institute 18 as the student account, so the check reports
        // that it exists, with user type 4.
        viewModel.fetchCheckUserInfo("18", "9000000004");
        CheckNoBaseResponse known = await(viewModel.getCheckNoBaseResponse());
        assertEquals(1L, (long) known.getSuccess());
        assertEquals(1L, (long) known.getIsUserExists());
        assertEquals("4", known.getUserType());

        viewModel.fetchCheckUserInfo("18", "9123456789");
        CheckNoBaseResponse fresh = await(viewModel.getCheckNoBaseResponse());
        assertEquals(0L, (long) fresh.getSuccess());
        // An unknown number gets success 0 and an OTP that the test backend draws from 1000 to
        // 9999, so the OTP always has four digits.
        assertEquals(4, fresh.getmOtp().length());
    }

    @Test
    public void signInNeedsTheStoredPassword() {
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        viewModel.fetchSignInInfo("device", "", "2", "18", "9000000002", "admin123");
        SignInBaseResponse signedIn = await(viewModel.getSignInBaseResponse());
        assertNotNull(signedIn);
        assertEquals("Admin User", signedIn.getUserData().getUserFullName());
        assertEquals("token1", signedIn.getUserData().getAuthToken());

        viewModel.fetchSignInInfo("device", "", "2", "18", "9000000002", "wrong");
        // A wrong password publishes null rather than a failed response object, so callers must
        // null-check the result.
        assertNull(await(viewModel.getSignInBaseResponse()));
    }
}
