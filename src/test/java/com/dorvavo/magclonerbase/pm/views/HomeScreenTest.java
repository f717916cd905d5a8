/*
 * Robolectric tests of the home screen against a local HTTP server. serve answers API paths from
 * files under stubs/api or from given overrides, home builds a fresh activity, and await polls
 * until async loads land. startTheApp waits for a fifth latest-issue card, the first featured
 * magazine card and the second register cover. Cards are reached by row and index and tapped to
 * read back the toast the activity shows.
 */
package com.dorvavo.magclonerbase.pm.views;

import static com.dorvavo.magclonerbase.Device.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.dorvavo.magclonerbase.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	ViewGroup rows;

	/**
	 * answers are pairs of path and body: serve("free-issues.json", "x") answers that path with x
	 * and every other path from its file.
	 */
	static void serve(String... answers) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Port 0 lets the system pick a free port, which is read back here to form the base URL.
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath().substring(1);
			int at = List.of(answers).indexOf(path);
			byte[] body = at < 0 ? Files.readAllBytes(Path.of("stubs/api", path)) : answers[at + 1].getBytes();
			// Fixture URLs are rewritten to this server's base, so cover images load from it too.
			if (path.endsWith(".json"))
				body = new String(body).replace("http://localhost:8080/", base).getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Points BaseApplication.getApiUrl at this server; commit writes synchronously, before any
		// activity starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("pm_api_url", base).commit();
	}

	View card(int row, int index) {
		View cards = rows.getChildAt(row).findViewById(R.id.linearLayoutPocketmagsFeatureItems);
		// Rows 1 and 2 keep their cards in a linearLayoutPocketmagsFeatureItems group. Row 3's
		// cards are the children of its first child, the RecyclerView.
		return ((ViewGroup) (row < 3 ? cards : ((ViewGroup) rows.getChildAt(3)).getChildAt(0))).getChildAt(index);
	}

	static String tap(View view) {
		view.performClick();
		// PmHomeActivity shows a toast on every click, so the latest toast belongs to this tap.
		return ShadowToast.getTextOfLatestToast();
	}

	@Before
	public void startTheApp() throws Exception {
		serve();
		rows = home();
		await(() -> card(3, 4) != null && card(2, 0) != null && ((ImageView) rows.findViewById(R.id.card_register_cover2)).getDrawable() != null);
	}

	@Test
	public void featuredIssuesRowShowsOneCardPerTitle() {
		View seeMore = rows.getChildAt(1).findViewById(R.id.pm_featured_button_seemore);
		assertEquals(List.of("Chess 4", "Featured issues: 4", View.VISIBLE), List.of(tap(card(1, 2)), tap(seeMore), seeMore.getVisibility()));
	}

	@Test
	public void featuredMagazinesRowHidesUnusedSlots() {
		assertEquals(List.of(View.INVISIBLE, View.GONE, "Garden"), List.of(card(2, 2).getVisibility(),
				rows.getChildAt(2).findViewById(R.id.pm_featured_button_seemore).getVisibility(), tap(card(2, 1))));
	}

	@Test
	public void latestIssuesRowShowsACardPerIssue() {
		assertEquals("Bikes 1", tap(card(3, 4)));
	}

	@Test
	public void hiddenIssueStaysOutOfTheRow() throws Exception {
		card(3, 0).performLongClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals("Hide", menu.getMenu().getItem(0).getTitle());
		Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
		// The hidden flag lives in SharedPreferences, which outlast the activity. The screen
		// rebuilt here is therefore expected to drop the issue and have one latest card fewer.
		rows = home();
		await(() -> card(3, 0) != null);
		assertEquals(List.of("Sail 12", false), List.of(tap(card(3, 0)), card(3, 4) != null));
	}

	@Test
	public void downloadStatusShowsOnlyThatIssuesAmount() {
		PmHomepageLatestIssues latest = (PmHomepageLatestIssues) rows.getChildAt(3);
		// getArray returns the list PmHomeActivity took from the latest-issues answer, so these
		// setters change those same Issue objects.
		var issues = latest.mHomeViewItem.getArray();
		issues.get(0).setDownloadedAmount(30);
		issues.get(2).setDownloadedAmount(60);
		latest.updateDownloadStatus(22);
		latest.updateDownloadStatus(99);
		ProgressBar first = card(3, 0).findViewById(R.id.card_issue_progress);
		ProgressBar third = card(3, 2).findViewById(R.id.card_issue_progress);
		assertEquals(List.of(40, 60), List.of(first.getProgress(), third.getProgress()));
	}

	@Test
	public void registerCardShowsTheFreeIssues() {
		TextView heading = rows.findViewById(R.id.card_register_heading);
		ImageView second = rows.findViewById(R.id.card_register_cover2);
		ImageView third = rows.findViewById(R.id.card_register_cover3);
		assertEquals(List.of("Register now and read 2 issues for free", true, false),
				List.of(heading.getText().toString(), second.getDrawable() != null, third.getDrawable() != null));
	}

	@Test
	public void registerCardHidesOnEmptyOrFailedAnswerAndOnDismiss() throws Exception {
		rows.findViewById(R.id.card_register_button_dismiss).performClick();
		// Each serve starts another server and repoints the preference, so the next home() gets
		// this free-issues answer.
		serve("free-issues.json", "{value:[]}");
		View empty = home().getChildAt(0);
		serve("free-issues.json", "x");
		View failed = home().getChildAt(0);
		// GONE is 8 and no visibility value is higher, so the sum reaches 16 only once both cards
		// are GONE.
		await(() -> empty.getVisibility() + failed.getVisibility() == 2 * View.GONE);
		assertEquals(List.of(View.GONE, View.GONE, View.GONE),
				List.of(rows.getChildAt(0).getVisibility(), empty.getVisibility(), failed.getVisibility()));
	}

	@Test
	public void homeScreenFillsItsRowsFromTheStoreApi() {
		assertEquals(List.of(View.VISIBLE, true, false), List.of(rows.getChildAt(0).getVisibility(), card(3, 4) != null, card(1, 3) != null));
	}
}
