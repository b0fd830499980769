/*
 * Drives the app end to end under Robolectric: each test starts the launcher through
 * LauncherStart, taps real views, and uses follow to carry each started intent into the next
 * screen, so extras travel as they would on a device. The screens chain from launcher to
 * categories to messages to detail, and openCategories, openMessages and openDetail build on one
 * another in that order. Assertions read the rows an adapter builds, drawable resource ids, the
 * dialogs shown (StartAppAd.showAd shows a Dialog, so full-screen ads are counted that way) and
 * the intents queued on activity or application shadows.
 */
package com.valnono.hindushayaristatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the app, each followed from the launcher as a user takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * This is the host's line separator, because shareText expects the app to put separators of
     * this kind around the message.
     */
    private static final String NL = System.getProperty("line.separator");

    /** Starts the launcher and taps one of its buttons. */
    private static CategoryActivity openCategories(int buttonId) throws Exception {
        Activity main = LauncherStart.launch();
        main.findViewById(buttonId).performClick();
        return follow(main, CategoryActivity.class);
    }

    /** Starts the screen that the given one has just asked for, with its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call sees the next start, and it returns null when none is queued.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the captured intent gives the new screen the same extras it received in
        // the app, and setup() takes it through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        // getView with no recycled view inflates a fresh row for any position, even one the
        // ListView has not laid out, so rows can be read or clicked without scrolling.
        return list.getAdapter().getView(position, null, list);
    }

    private static int rowCount(Activity screen, int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter().getCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int imageRes(View view, int id) {
        // The shadow reports the resource id the drawable was created from, so the tests compare
        // R.drawable ids rather than bitmaps.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The text of the page that the pager shows now. */
    private static String visiblePage(ViewPager pager) {
        // ViewPager keeps its pages side by side and scrolls to the current one, so the visible
        // page is the child whose left edge equals scrollX: with page width w, item 2 sits at left
        // 2w. Child order need not follow page order, hence the search, and null comes back when
        // no child is aligned, as during a scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return text(pager.getChildAt(i), R.id.txtMessage);
            }
        }
        return null;
    }

    private static messageListActivity openMessages(int buttonId, int position) throws Exception {
        CategoryActivity categories = openCategories(buttonId);
        row(categories, R.id.categoryList, position).performClick();
        return follow(categories, messageListActivity.class);
    }

    private static MessageDetailActivity openDetail(int position) throws Exception {
        messageListActivity messages = openMessages(R.id.btn_hindi, 0);
        // The click goes to the row's lineatText child, which is the view this test clicks to open
        // the detail screen.
        row(messages, R.id.ListSMS, position).findViewById(R.id.lineatText).performClick();
        return follow(messages, MessageDetailActivity.class);
    }

    private static String shareText(String message) {
        // Expected shared text is the category title, three separators, the message as stored,
        // then four more separators, so a message m gives title+NL+NL+NL+m+NL+NL+NL+NL.
        return "भक्ति शायरी" + NL + NL + NL + message + NL + NL + NL + NL;
    }

    /** Lets the pager's smooth scroll run to its end, as a device's frames would. */
    private static void settle(ViewPager pager) {
        // Robolectric draws no frames, so the clock is advanced past the scroll's duration and
        // computeScroll is called by hand twice, letting the scroll both reach its end and be
        // completed; the last idle runs whatever that completion posts before the next press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at 0,0 is sent, with no matching up event, so this reaches listeners
        // that react to the touch itself but never produces a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void launcherButtonsOpenCategoriesWithTheirExtras() throws Exception {
        // One launcher instance serves all six taps; each tap queues one intent, and the intents
        // are read back in order.
        Activity main = LauncherStart.launch();
        int[] buttons = {R.id.btn_hindi, R.id.btn_english, R.id.btn_marathi, R.id.btn_gujarati,
                R.id.btn_bhagwan_shayari, R.id.btn_bhagwan_status};
        String[][] extras = {{"1", "Hindi", "2"}, {"2", "English", "2"}, {"3", "Marathi", "2"},
                {"4", "Gujarati", "2"}, {"1", "Bhagwan Shayari", "1"}, {"1", "Bhagwan Status", "3"}};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(extras[i][0], intent.getStringExtra("langId"));
            // cat_type is the button's own text, so the button labels in the layout are part of
            // this check.
            assertEquals(extras[i][1], intent.getStringExtra("cat_type"));
            assertEquals(extras[i][2], intent.getStringExtra("sh_opt"));
        }
    }

    @Test
    public void languageListsItsCategoriesWithIconsAndLocks() throws Exception {
        CategoryActivity categories = openCategories(R.id.btn_english);
        assertEquals("English", text(categories.getWindow().getDecorView(), R.id.title));
        // The banner showing Ad shows that the category screen loaded its banner.
        assertEquals("Ad", text(categories.getWindow().getDecorView(), R.id.startAppBanner));
        // English has three categories: row 0 is open and shows opt_img2 in its state image, and
        // row 1 is locked and shows the lock drawable in that same view, while cat_img carries
        // each category's own icon.
        assertEquals(3, rowCount(categories, R.id.categoryList));
        View open = row(categories, R.id.categoryList, 0);
        assertEquals("Devotional Shayari", text(open, R.id.text1));
        assertEquals(R.drawable.cat_id2, imageRes(open, R.id.cat_img));
        assertEquals(R.drawable.opt_img2, imageRes(open, R.id.imageView));
        View locked = row(categories, R.id.categoryList, 1);
        assertEquals("Festival Wishes", text(locked, R.id.text1));
        assertEquals(R.drawable.cat_id3, imageRes(locked, R.id.cat_img));
        assertEquals(R.drawable.lock, imageRes(locked, R.id.imageView));
    }

    @Test
    public void categoryOutsideTheIconTableKeepsTheLayoutImage() throws Exception {
        CategoryActivity categories = openCategories(R.id.btn_hindi);
        // Row 2 of Hindi has no icon of its own, so cat_img keeps the drawable that the row layout
        // gives it.
        View row = row(categories, R.id.categoryList, 2);
        assertEquals("सुप्रभात", text(row, R.id.text1));
        assertEquals(R.drawable.opt_img1, imageRes(row, R.id.cat_img));
    }

    private static void assertGroup(int buttonId, String firstName, int secondIcon) throws Exception {
        CategoryActivity categories = openCategories(buttonId);
        // Each Bhagwan group holds two categories, checked by the first row's name and the second
        // row's icon.
        assertEquals(2, rowCount(categories, R.id.categoryList));
        assertEquals(firstName, text(row(categories, R.id.categoryList, 0), R.id.text1));
        assertEquals(secondIcon, imageRes(row(categories, R.id.categoryList, 1), R.id.cat_img));
    }

    @Test
    public void bhagwanShayariListsItsGroup() throws Exception {
        assertGroup(R.id.btn_bhagwan_shayari, "शिव शायरी", R.drawable.cat_id277);
    }

    @Test
    public void bhagwanStatusListsItsGroup() throws Exception {
        assertGroup(R.id.btn_bhagwan_status, "राम स्टेटस", R.drawable.cat_id282);
    }

    @Test
    public void openCategoryListsItsMessagesRendered() throws Exception {
        messageListActivity messages = openMessages(R.id.btn_hindi, 0);
        // The message screen is titled with the name of the category row that was tapped.
        assertEquals("भक्ति शायरी", text(messages.getWindow().getDecorView(), R.id.title));
        assertEquals("Ad", text(messages.getWindow().getDecorView(), R.id.startAppBanner));
        assertEquals(3, rowCount(messages, R.id.ListSMS));
        View row = row(messages, R.id.ListSMS, 1);
        // The list renders the stored HTML, so this row shows the text with its tags gone and a
        // line break in place of <br>, whereas the share test expects the raw markup of this same
        // message.
        assertEquals("सच्ची भक्ति वही है\nजो बिना माँगे सब दे दे।", text(row, R.id.text1));
        assertEquals(R.drawable.cat_id1, imageRes(row, R.id.listicon));
    }

    @Test
    public void lockedCategoryOpensAfterTheRewardedAd() throws Exception {
        CategoryActivity categories = openCategories(R.id.btn_marathi);
        row(categories, R.id.categoryList, 1).performClick();
        // A locked row starts nothing at once; it opens a dialog whose message is the lock text
        // for langId 3.
        assertNull(shadowOf(categories).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(categories.getString(R.string.lock_3), shadowOf(dialog).getMessage().toString());
        // The positive button's listener runs through a message posted to the main looper, so the
        // looper must idle; StartAppAd.showAd then calls onVideoCompleted at once, which starts
        // the prepared message-list intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        messageListActivity messages = follow(categories, messageListActivity.class);
        // The opened screen carries the locked category's name and lists its two messages.
        assertEquals("सणाच्या शुभेच्छा", text(messages.getWindow().getDecorView(), R.id.title));
        assertEquals(2, rowCount(messages, R.id.ListSMS));
    }

    @Test
    public void lockedCategoryCancelOpensNothing() throws Exception {
        CategoryActivity categories = openCategories(R.id.btn_gujarati);
        row(categories, R.id.categoryList, 1).performClick();
        // Cancelling goes through the same posted message, so the looper is idled before checking
        // that nothing was started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(categories).getNextStartedActivity());
    }

    @Test
    public void lockDialogHasNoTextForAnotherLanguage() {
        // sh_opt 1 is what the Bhagwan shayari button sends, so the list still has rows here,
        // while langId 9 matches none of the launcher's languages; the lock dialog then has an
        // empty message rather than none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("langId", "9").putExtra("cat_type", "Other").putExtra("sh_opt", "1");
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        row(categories, R.id.categoryList, 1).performClick();
        assertEquals("", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void messageOpensTheDetailPageAndSwipes() throws Exception {
        MessageDetailActivity detail = openDetail(1);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        // The pager opens on the tapped message, item 1 of the category's three.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("भक्ति शायरी", detail.title.getText().toString());
        assertEquals("सच्ची भक्ति वही है\nजो बिना माँगे सब दे दे।", visiblePage(pager));
        // With smoothScroll false the pager jumps at once, so page 2 can be read without settling.
        pager.setCurrentItem(2, false);
        assertEquals("दीपक की लौ सा मन रखो, हर अँधेरा दूर होगा।", visiblePage(pager));
    }

    @Test
    public void prevAndNextMoveOnePageAndFeedTheAdCounter() throws Exception {
        MessageDetailActivity detail = openDetail(0);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        assertEquals("Ad", text(detail.getWindow().getDecorView(), R.id.startAppBanner));
        int adsOnEntry = ShadowDialog.getShownDialogs().size();
        // On entry the detail screen has already shown one full-screen ad dialog.
        assertEquals(1, adsOnEntry);
        // prev on page 0 stays at 0, forw moves to 1 with no new ad, and the second forw, to page
        // 2, shows one more; no settle runs between these presses.
        detail.findViewById(R.id.btn_prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        detail.findViewById(R.id.btn_forw).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(adsOnEntry, ShadowDialog.getShownDialogs().size());
        detail.findViewById(R.id.btn_forw).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(adsOnEntry + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void adShowsWhenPageChangesCarryTheCounterPastFive() throws Exception {
        MessageDetailActivity detail = openDetail(0);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        int adsOnEntry = ShadowDialog.getShownDialogs().size();
        // These presses move from page 0 to 1, to 2 and back to 1, and with each scroll settled
        // the three moves together add exactly one ad.
        int[] presses = {R.id.btn_forw, R.id.btn_forw, R.id.btn_prev};
        for (int press : presses) {
            detail.findViewById(press).performClick();
            settle(pager);
        }
        assertEquals(adsOnEntry + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareSendsTitleAndVisibleMessageThroughAChooser() throws Exception {
        MessageDetailActivity detail = openDetail(0);
        // forw moves to page 1 before sharing, so the shared message is the second one, as stored
        // with its HTML tags.
        detail.findViewById(R.id.btn_forw).performClick();
        detail.findViewById(R.id.detailTextShare).performClick();
        // The chooser is started from the application context, so it is read from the
        // application's shadow, and it wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(shareText("<b>सच्ची भक्ति</b> वही है<br>जो बिना माँगे सब दे दे।"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppShareSendsTheTextToWhatsApp() throws Exception {
        MessageDetailActivity detail = openDetail(2);
        detail.findViewById(R.id.btn_what).performClick();
        // No chooser here: the send intent itself is started, addressed to one package.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shareText("दीपक की लौ सा मन रखो, हर अँधेरा दूर होगा।"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextAndMoreAppOnTheClipboard() throws Exception {
        MessageDetailActivity detail = openDetail(2);
        detail.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Activity.CLIPBOARD_SERVICE);
        // The clipboard holds the same text that sharing sends, followed by the more_app string,
        // and the copy is confirmed by an alert dialog whose title is checked.
        assertEquals(shareText("दीपक की लौ सा मन रखो, हर अँधेरा दूर होगा।") + detail.getString(R.string.more_app),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message copied...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void backClosesEachScreen() throws Exception {
        CategoryActivity categories = openCategories(R.id.btn_hindi);
        row(categories, R.id.categoryList, 0).performClick();
        messageListActivity messages = follow(categories, messageListActivity.class);
        row(messages, R.id.ListSMS, 0).findViewById(R.id.lineatText).performClick();
        MessageDetailActivity detail = follow(messages, MessageDetailActivity.class);
        // The detail screen's back button is clicked, but the two list screens' back buttons get
        // only a touch-down, and each screen is checked as finishing from the innermost outward.
        detail.findViewById(R.id.btn_back).performClick();
        assertTrue(detail.isFinishing());
        touch(messages.findViewById(R.id.btn_back));
        assertTrue(messages.isFinishing());
        touch(categories.findViewById(R.id.btn_back));
        assertTrue(categories.isFinishing());
    }
}
