/*
 * Turns one class into many zero-argument suppliers: the int passed to the constructor picks a
 * branch in invoke, and each branch delegates to a static method elsewhere, builds a value
 * directly, or throws. The selector never changes, so an instance always takes the same branch.
 * invoke keeps no state of its own between calls. Any selector outside 0 to 28, including
 * negatives, falls to the default branch.
 */
package app.providers;

import browserlauncher.IndexedFactory;

import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.stripe.android.financialconnections.model.Balance$Type;
import com.stripe.android.financialconnections.model.BalanceRefresh$BalanceRefreshStatus;
import com.stripe.android.financialconnections.model.OwnershipRefresh$Status;

import functions.Function0;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;

import patterns.RegexPattern;

import serializers.EnumSerializers;

import uielements.CapitalizationMode;

import unnamed.Defaults;

public final class ProviderFactory implements Function0 {
    /**
     * Chooses the branch in invoke; assigned once in the constructor.
     */
    public final int type;

    public ProviderFactory(int i) {
        this.type = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.type;
        // Stays null unless a branch assigns it, so selector 5 returns null when building the
        // media type throws.
        Object result = null;
        switch (i) {
            case 0:
                return NewsfeedAction.a();
            case 1:
                return UriAction.h();
            case 2:
                return UriAction.m();
            case 3:
                return UriAction.l();
            case 4:
                return UriAction.b();
            case 5:
                // Any Throwable raised while building the fixed JSON content type is swallowed.
                // Callers of selector 5 therefore see a null result rather than an exception.
                try {
                    result = MediaType.Companion.a("application/json; charset=utf-8");
                } catch (Throwable unused) {
                }
                return result;
            case 6:
                return BrazeActionParser.e();
            case 7:
                return Balance$Type.a();
            case 8:
                return BalanceRefresh$BalanceRefreshStatus.a();
            case 9:
                return OwnershipRefresh$Status.a();
            case 10:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            case 11:
                return Defaults.value;
            case 12:
                return BannerJavascriptInterface.g();
            case 13:
                return BannerJavascriptInterface.f();
            case 14:
                return BannerJavascriptInterface.d();
            case 15:
                return DefaultBannerWebViewClientListener.b();
            case 16:
                return DefaultBannerWebViewClientListener.c();
            case 17:
                return DefaultBannerWebViewClientListener.f();
            case 18:
                return DefaultBannerWebViewClientListener.a();
            case 19:
                // Every call returns a new IndexedFactory with selector 1.
                return new IndexedFactory(1);
            case 20:
                // Selector 20 never returns: any caller wired to it fails with
                // IllegalStateException the first time it invokes.
                throw new IllegalStateException("CardScanEventsReporter not provided");
            case 21:
                return BrazeContentCardUtils.a();
            case 22:
                return ContentCardsFragment.t();
            case 23:
                return ContentCardsFragment.s();
            case 24:
                return ContentCardsFragment.q();
            case 25:
                return ContentCardsFragment.n();
            case 26:
                return ContentCardAdapter.b();
            case 27:
                return BrazeContentCardsManager.a();
            case 28:
                // A new pattern object is built on every call. The literal is anchored at both
                // ends and matches exactly six characters in 0-9, so "012345" fits while "12345"
                // and "1234567" do not.
                return new RegexPattern("^[0-9]{6}$");
            default:
                // The four serial names are paired by position with CapitalizationMode.values(),
                // so the first constant maps to "none" and the fourth to "sentences". Each null in
                // the annotation array gives the matching entry no annotations.
                return EnumSerializers.create("com.stripe.android.ui.core.elements.Capitalization", CapitalizationMode.values(), new String[]{"none", "characters", "words", "sentences"}, new Annotation[][]{null, null, null, null});
        }
    }
}
