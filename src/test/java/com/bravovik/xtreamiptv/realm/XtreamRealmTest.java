/*
 * Each test starts with profiles A (active) and B saved and Helper.PROFILE_UID set to A.
 * PROFILE_UID is static state that XtreamRealm's reads and writes follow, so tests switch it
 * before they touch another profile's rows and switch it back afterwards. The tests check that
 * channels, favourites, categories and guide rows stay apart by profile. They also check that
 * activating one profile deactivates the other, and that the rating lives in one setting row.
 */
package com.bravovik.xtreamiptv.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravovik.xtreamiptv.models.CommonCategoryChannelModel;
import com.bravovik.xtreamiptv.models.FavoriteModel;
import com.bravovik.xtreamiptv.models.ProfileModel;
import com.bravovik.xtreamiptv.models.xtream.EpgModel;
import com.bravovik.xtreamiptv.models.xtream.LiveModel;
import com.bravovik.xtreamiptv.utils.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's data layer (XtreamRealm) with two profiles stored: what each read and write keeps apart. */
@RunWith(RobolectricTestRunner.class)
public class XtreamRealmTest {

    private static final String A = "100";
    private static final String B = "200";

    private final XtreamRealm realm = new XtreamRealm();

    @Before
    public void twoProfiles() {
        realm.saveProfile(profile(A, "true"));
        realm.saveProfile(profile(B, "false"));
        // The field is static and shared by every test, so it is reset here; a test that left it
        // at B would otherwise change the next test's reads.
        Helper.PROFILE_UID = A;
    }

    @Test
    public void profilesSwitchDeleteAndReadsFollowTheActiveProfile() {
        realm.saveLive(Arrays.asList(live("World News 24", "1", A), live("City Report", "1", A)));
        realm.saveLive(Collections.singletonList(live("Radio One", "1", B)));

        // Activating B also clears A's flag, so exactly one profile is left with "true".
        realm.updateProfile(B, "true");
        assertEquals(B, realm.getProfileActive().getId());
        assertEquals(Collections.singletonList(B), realm.getProfileList().stream()
                .filter(p -> p.getIsAccountActive().equals("true")).map(ProfileModel::getId).collect(Collectors.toList()));

        // getLive follows PROFILE_UID, not the active flag. With B active but PROFILE_UID still at
        // A, A's two channels come back in save order.
        assertEquals(Arrays.asList("World News 24", "City Report"), names(realm.getLive()));
        Helper.PROFILE_UID = B;
        assertEquals(Collections.singletonList("Radio One"), names(realm.getLive()));

        realm.deleteProfile(A);
        assertEquals(Collections.singletonList(B), realm.getProfileList().stream().map(ProfileModel::getId).collect(Collectors.toList()));
    }

    @Test
    public void favouritesAreSavedOncePerProfileAndAnEarlierListShrinksOnRemove() {
        realm.saveFavorite(new FavoriteModel("101", "World News 24", "http://h/a/p/101", "", "live", A));
        // A second save with the same stream id, type and profile adds nothing; only one row is
        // read back.
        realm.saveFavorite(new FavoriteModel("101", "World News 24", "http://h/a/p/101", "", "live", A));
        Helper.PROFILE_UID = B;
        realm.saveFavorite(new FavoriteModel("111", "Football Live", "http://h/b/p/111", "", "live", B));
        Helper.PROFILE_UID = A;

        // This list is not a snapshot: the removal below empties it without another read.
        List<FavoriteModel> shown = realm.getFavoriteByProfile();
        assertEquals(Collections.singletonList("World News 24"), shown.stream().map(FavoriteModel::getName).collect(Collectors.toList()));
        assertTrue(realm.isFavorite("101", "live"));
        assertFalse(realm.isFavorite("101", "movies"));
        // Stream 111 belongs to B, so it is not found while PROFILE_UID is A.
        assertNull(realm.getFavoriteByStreamId("111", "live"));

        realm.removeFavorite(new FavoriteModel("101", "live", A));
        assertEquals(0, shown.size());
        assertFalse(realm.isFavorite("101", "live"));
        Helper.PROFILE_UID = B;
        assertEquals(1, realm.getFavoriteByProfile().size());
    }

    @Test
    public void liveCategorySearchMatchesAnyChannelNameIgnoringCase() {
        realm.saveCategory(Arrays.asList(new CommonCategoryChannelModel("1", "News", "", "live", A),
                new CommonCategoryChannelModel("2", "Sports", "", "live", A)));
        realm.saveCategoryLiveModel("1", Arrays.asList(live("City Report", "1", A), live("World News 24", "1", A)));
        realm.saveCategoryLiveModel("2", Collections.singletonList(live("Football Live", "2", A)));
        Helper.PROFILE_UID = B;
        realm.saveCategory(Collections.singletonList(new CommonCategoryChannelModel("1", "World", "", "live", B)));
        realm.saveCategoryLiveModel("1", Collections.singletonList(live("World Service", "1", B)));
        Helper.PROFILE_UID = A;

        // The key is matched against channel names, ignoring case, and the category that holds a
        // match is returned: WORLD finds World News 24 in News. B's World category is skipped
        // while PROFILE_UID is A, and a null id array searches every category.
        assertEquals(Collections.singletonList("News"), categoryNames(realm.getLiveCategoryByKey("WORLD", null, "live")));
        // The array limits the search to those category ids. With 1 and 2 allowed, live matches
        // only Football Live, so only Sports comes back; with only 2 allowed, world finds nothing.
        assertEquals(Collections.singletonList("Sports"), categoryNames(realm.getLiveCategoryByKey("live", new String[]{"1", "2"}, "live")));
        assertEquals(0, realm.getLiveCategoryByKey("world", new String[]{"2"}, "live").size());
        // A type other than the saved live type gives no categories.
        assertEquals(0, realm.getLiveCategoryByKey("world", null, "movies").size());
    }

    @Test
    public void epgKeepsOnlyProgrammesStartingFromYesterdayToTomorrow() {
        // The kept window covers all of yesterday through tomorrow. 23:59 two days back and 00:01
        // two days ahead fall outside it; 00:01 yesterday and 23:58 tomorrow fall inside. Rows 6
        // and 7 drop out because of their stream id and profile.
        realm.saveEPG(Arrays.asList(
                epg("1", "101", "Two days ago", day(-2, 23, 59), A),
                epg("2", "101", "Yesterday early", day(-1, 0, 1), A),
                epg("3", "101", "Now", new Date(), A),
                epg("4", "101", "Tomorrow late", day(1, 23, 58), A),
                epg("5", "101", "Day after", day(2, 0, 1), A),
                epg("6", "102", "Other channel", new Date(), A),
                epg("7", "101", "Other profile", new Date(), B)));

        assertEquals(Arrays.asList("Yesterday early", "Now", "Tomorrow late"),
                realm.getEPGByStreamId("101").stream().map(EpgModel::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void theRatingIsSavedInTheSingleSettingRow() {
        assertNull(realm.getSetting());
        realm.saveRatingApp(4.7f);
        // The rating 4.7 is stored as 4, so the fraction is dropped rather than rounded, and the
        // value is kept as JSON in extend.
        assertEquals("{\"rating_number\":4}", realm.getSetting().getExtend());
        // A second rating replaces the first in the same row.
        realm.saveRatingApp(2f);
        assertEquals("{\"rating_number\":2}", realm.getSetting().getExtend());
    }

    private static ProfileModel profile(String id, String active) {
        ProfileModel profile = new ProfileModel();
        profile.setId(id);
        profile.setName_optional("Profile " + id);
        profile.setIsAccountActive(active);
        profile.setTypeAccount("STREAM");
        return profile;
    }

    private static LiveModel live(String name, String categoryId, String profileId) {
        // Only the name, the category id and the profile id vary; the name fills two arguments and
        // the rest are fixed.
        return new LiveModel("1", name, "live", name, "", "", "", "", "0", "", "0", categoryId, "", "", profileId, "111");
    }

    private static EpgModel epg(String id, String streamId, String title, Date start, String profileId) {
        EpgModel epg = new EpgModel();
        epg.setId(id);
        epg.setStream_id(streamId);
        epg.setTitle(title);
        epg.setStart_timestamp(start);
        epg.setProfile_id(profileId);
        return epg;
    }

    /**
     * Only the hour and minute are set, so seconds and milliseconds keep the current time's
     * values, and adding to DAY_OF_YEAR rolls over into another month or year. For example,
     * day(-1, 0, 1) is 00:01 yesterday.
     */
    private static Date day(int offset, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    private static List<String> names(List<LiveModel> live) {
        List<String> names = new ArrayList<>();
        live.forEach(l -> names.add(l.getName()));
        return names;
    }

    private static List<String> categoryNames(List<CommonCategoryChannelModel> categories) {
        return categories.stream().map(CommonCategoryChannelModel::getCategory_name).collect(Collectors.toList());
    }
}
