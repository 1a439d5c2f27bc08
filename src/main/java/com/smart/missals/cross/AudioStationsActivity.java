/*
 * Shows the Stations of the Cross as an expandable list of illustrated prayer texts, with audio
 * playback controls and an interstitial ad. onCreate builds one group of sixteen Station entries,
 * passes them to the inner StationsAdapter, expands the group, and attaches listeners to the play,
 * rewind and forward buttons. The player, countDownTimer and playing fields link the audio
 * methods: startCountDown reads the player to fill the duration and remaining-time labels, and
 * releasePlayer and stopAudio release the player and timer and reset those labels. Leaving the
 * screen goes through stopAudio, and a back press may show a loaded interstitial at most once
 * every thirty seconds.
 */
package com.smart.missals.cross;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import app.cross.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bible.handlers.ActionClickListener;
import app.bible.handlers.MenuClickListener;

import app.listeners.ControlClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import app.handlers.ActivityActionCallback;

public class AudioStationsActivity extends AppCompatActivity {
    /**
     * Shared playback object, where null means nothing is loaded. startCountDown, releasePlayer
     * and stopAudio each check for null before using it. Both teardown methods set it back to null
     * after release, because a released MediaPlayer can't be used again.
     */
    public MediaPlayer player;
    /**
     * Cleared together with player in both teardown methods, so the flag and the player field
     * change together.
     */
    public boolean playing = false;
    public ImageButton playButton;
    public ExpandableListView stationList;
    public TextView statusText, durationText, remainingTimeText;
    /**
     * Only one timer is kept. startCountDown cancels the old timer before starting a new one, and
     * both teardown methods cancel it and set it to null, so no tick writes to the labels after
     * the audio is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the group order. Each title is also the key into stationsByGroup.
     */
    public ArrayList<String> groupTitles;
    /**
     * Maps a group title to its child stations. A title in groupTitles with no entry here shows
     * zero children in the adapter.
     */
    public HashMap<String, List<Station>> stationsByGroup;

    public ImageButton rewindButton, forwardButton;
    public StationsAdapter adapter;

    // Ad management
    public InterstitialAd interstitialAd;
    /**
     * Wall-clock time in milliseconds when onBackPressed last showed an ad. It starts at 0, so the
     * first back press with a loaded ad passes the 30-second check.
     */
    public long lastAdShownTime = 0;

    // Loads the interstitial ad
    public void loadInterstitialAd() {
        // The ad unit id comes from string resources, so changing it needs no code change.
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The callback runs later, and until onAdLoaded fires,
        // interstitialAd keeps its previous value, so onBackPressed simply skips the ad.
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                // The ad is stored before the content callback is attached, so the callback
                // belongs to the same object that onBackPressed will show.
                interstitialAd = ad;
                // Inside this anonymous callback, "this" is the callback object itself, so the
                // activity is passed as AudioStationsActivity.this.
                interstitialAd.setFullScreenContentCallback(new AudioAdCallback(AudioStationsActivity.this));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // Clearing the field on failure makes onBackPressed fall through to normal back
                // navigation. The toast shows the SDK's own error message.
                interstitialAd = null;
                Toast.makeText(AudioStationsActivity.this, "Ad Failed to Load: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_stations);

        playButton = findViewById(R.id.btn_audio_control);
        rewindButton = findViewById(R.id.btn_rewind);
        forwardButton = findViewById(R.id.btn_forward);

        statusText = findViewById(R.id.tv_audio_status);
        stationList = findViewById(R.id.expandableListView);
        // Adds a bounce effect when the list is dragged past its ends. It does not change the list
        // contents or the adapter.
        OverScrollDecoratorHelper.setUpOverScroll(stationList);
        TextView textView = findViewById(R.id.typeOfStations);
        // Puts the view in the selected state. A TextView set to marquee in its layout only
        // scrolls while it is selected.
        textView.setSelected(true);

        durationText = findViewById(R.id.tv_duration);
        remainingTimeText = findViewById(R.id.tv_remaining_time);

        // The title is a fixed string set on each creation.
        setTitle("Audio Stations Of The Cross");

        // Both containers are built fresh in every onCreate, so a re-created activity starts from
        // the same fixed content.
        groupTitles = new ArrayList<>();
        stationsByGroup = new HashMap<>();

        // This is the only group, index 0. Its title is the key that stationsByGroup.put uses
        // below.
        groupTitles.add("Stations of the Cross");

        // All stations go into one group list
        List<Station> stations = new ArrayList<>();
        // Each Station takes a title, a drawable resource and the prayer text. List order is
        // display order: child 0 is these preparatory prayers, children 1 to 14 are the numbered
        // stations, and child 15 is the concluding prayer, sixteen children in all. This entry and
        // the concluding prayer use the station9 image, the same one as the Ninth Station.
        stations.add(new Station("Preparatory Prayers", R.drawable.station9, "\n" +
                "Most merciful Lord, * with a contrite heart and penitent spirit * I bow down before Thy divine Majesty. * I adore Thee as my supreme Lord and Master. * I believe in Thee, * I hope in Thee, * I love Thee above all things. * I am heartily sorry for having offended Thee, * my only and supreme God. * I firmly resolve to amend my life; * and although I am unworthy to obtain mercy, * yet looking upon Thy holy Cross * I am filled with peace and consolation. * I will, therefore, meditate on Thy sufferings, * and visit the Stations * in company with Thy sorrowful Mother * and my holy Guardian Angel, * to promote Thy honor and to save my soul. *\n\n" +

                "I desire to gain all indulgences granted to this holy exercise * for myself and for the souls in Purgatory. *\n\n" +

                "O Loving Jesus, * inflame my cold heart with Thy love, * that I may perform this devotion as perfectly as possible, * and that I may live and die in union with Thee. Amen.\n"));
        // The station texts mix plain newlines with font tags. getChildView turns each newline
        // into <br> before parsing the text as HTML, so line breaks are kept and the V. and R.
        // lines show in dark red. The asterisks have no markup meaning and appear as written.
        stations.add(new Station("First Station \u2013 Jesus Is Condemned to Death", R.drawable.one,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Jesus, the most innocent of beings, is condemned to death. " +
                        "In order to remain a friend of Caesar, Pilate delivers Jesus into the hands of His enemies. " +
                        "O fearful crime, to condemn Innocence to death and to displease God in order to please men.\n\n" +
                        "O innocent Jesus, * I have sinned and I am guilty of eternal death; * " +
                        "but that I may Live, * Thou dost gladly accept the unjust sentence of death. * " +
                        "For whom then shall I henceforth live * if not for Thee, my Lord? * " +
                        "If I desire to please men, * I can not be Thy servant. * " +
                        "Let me, therefore, rather displease the whole world * than not please Thee, O Jesus!\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));




        // Same structure as the first station: opening versicle, meditation, prayer, then the
        // closing prayers and coloured V./R. lines.
        stations.add(new Station("Second Station \u2013 Jesus Carries His Cross", R.drawable.two,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "When our divine Redeemer beheld the Cross, He most willingly reached out to it with His bleeding arms. " +
                        "He embraced it lovingly, kissed it tenderly, took it on His bruised shoulders, " +
                        "and, exhausted as He was, He carried it joyfully.\n\n" +
                        "O my Jesus, * I can not be Thy friend and follower * if I refuse to carry my cross. * " +
                        "O beloved cross, * I embrace Thee, * I kiss Thee, * I joyfully accept Thee from the hand of my God. * " +
                        "Far be it from me to glory in anything * save in the Cross of my Lord and Redeemer. * " +
                        "By it the world shall be crucified to me, * and I to the world, * that I may be Thine forever.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Third Station \u2013 Jesus Falls the First Time", R.drawable.station3,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Carrying the Cross, our dear Savior was so weakened with its heavy weight " +
                        "that He fell exhausted to the ground. " +
                        "The Cross was light and sweet to Him, but our sins made it so heavy and hard to carry.\n\n" +
                        "Beloved Jesus, * Thou didst carry the burden and the heavy weight of my sins. * " +
                        "Should I then not bear in union with Thee * my light burden of suffering, * " +
                        "and accept the sweet yoke of Thy commandments? * Thy yoke is sweet and Thy burden is light. * " +
                        "I willingly accept it. * I will take up my cross and follow Thee.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Fourth Station \u2013 Jesus Meets His Blessed Mother", R.drawable.station4,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "How sad and how painful must it have been for Mary to behold her beloved Son laden with the Cross, " +
                        "covered with wounds and blood, and driven through the streets by savage executioners! " +
                        "What unspeakable pangs her most tender heart must have experienced! " +
                        "How earnestly did she desire to die instead of Jesus, or at least with Him!\n\n" +
                        "O Jesus, * O Mary, * I am the cause of the pains that pierced your hearts. * " +
                        "Would that my heart might experience some of your sufferings. * " +
                        "O Mother, * let me share in thy sufferings and those of thy Son, * " +
                        "that I may obtain the grace of a happy death.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Fifth Station \u2013 Simon of Cyrene Helps Jesus Carry His Cross", R.drawable.station5,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Simon of Cyrene was forced to help our exhausted Savior carry His Cross. " +
                        "How pleased would Jesus have been, had Simon offered his services of his own accord. " +
                        "However, Simon was not invited by Christ as you are. He says: \u201cTake up your cross and follow Me.\u201d " +
                        "Nevertheless you recoil, and carry it grudgingly.\n\n" +
                        "O Jesus, * whosoever does not take up his cross and follow Thee, * is not worthy of Thee. * " +
                        "Behold, I cheerfully join Thee on the way of the cross. * " +
                        "I desire to carry it with all patience until death, * that I may prove worthy of Thee.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Sixth Station \u2013 Veronica Wipes the Face of Jesus", R.drawable.station6,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Moved by compassion, Veronica presents her veil to Jesus, to wipe His disfigured face. " +
                        "He imprints on it His holy countenance, and returns it to her as a recompense. " +
                        "Shall Christ reward you in like manner? Then you too must do Him a service. " +
                        "But you do a service to Christ every time you perform a work of mercy towards your neighbor: " +
                        "for He says: \u201cWhat you have done to the least of My brethren, you have done to Me.\u201d\n\n" +
                        "Dearest Jesus, * what return shall I make Thee for all Thy benefits? * " +
                        "Behold, I consecrate myself entirely to Thy service. * " +
                        "My whole heart I give to Thee; * stamp on it Thy holy image, * that I may never forget Thee.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Seventh Station \u2013 Jesus Falls the Second Time", R.drawable.station7,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Overwhelmed by the weight of the Cross, Jesus falls again to the ground. " +
                        "But the cruel executioners do not permit Him to rest a moment. " +
                        "With thrusts and blows they urge Him onward. " +
                        "With what cruelty Jesus is treated and trampled under foot! " +
                        "Remember, compassionate soul, that your sins caused Jesus this painful fall.\n\n" +
                        "Have mercy on me, O Jesus, * and help me never to fall into my former sins. * " +
                        "From this moment I will strive sincerely * never to sin again. * " +
                        "But Thou, O Jesus, strengthen me with Thy grace, * that I may faithfully carry out my resolution.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Eighth Station \u2013 Jesus Speaks to the Women of Jerusalem", R.drawable.station8,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Moved by compassion, these devoted women weep over our suffering Savior. " +
                        "But He turns to them and says: \u201cWeep not for Me, but weep for yourselves and your children. " +
                        "Weep for your sins and those of your children; for they are the cause of My suffering. " +
                        "You also must weep over your sins, for there is nothing more pleasing to our Lord " +
                        "and more useful to yourself than the tears you shed out of contrition for your sins.\n\n" +
                        "O Jesus, * who shall give my eyes a torrent of tears, * that I may day and night weep over my sins? * " +
                        "I beseech Thee by Thy bitter and bloody tears * to move my heart, * " +
                        "so that tears may flow in abundance from my eyes, * and that I may weep over Thy sufferings * " +
                        "and over my sins until death.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Ninth Station \u2013 Jesus Falls the Third Time", R.drawable.station9,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Exhausted at the foot of Calvary, Jesus falls for the third time to the ground. " +
                        "How painfully must have been reopened all the wounds of His tender body by these repeated falls. " +
                        "And how enormous must my sins be, to cause Jesus to fall so painfully. " +
                        "Had not Jesus taken my sins upon Himself, they would have plunged me into the abyss of Hell.\n\n" +
                        "Most merciful Jesus, * I return Thee a thousand thanks * " +
                        "for not permitting me to die in my sins * and fall into the abyss of Hell, * as I have deserved so often. * " +
                        "Enkindle in me a sincere desire to amend my life. * Let me never again fall into sin, * " +
                        "but grant me the grace of final perseverance.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Tenth Station \u2013 Jesus Is Stripped of His Garments", R.drawable.station10,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Arriving on Calvary, Jesus was cruelly deprived of His garments. " +
                        "How painful the stripping must have been, because the garments adhered to His mangled body, " +
                        "so that in removing them parts of the flesh were torn away. " +
                        "Jesus is deprived of His garments that He may die possessed of nothing. " +
                        "How happy shall not I die after laying aside my evil habits and tendencies!\n\n" +
                        "Help me, O Jesus, to amend my life. * Let it be renewed according to Thy will and desire. * " +
                        "However painful the correction may be to me, * I will not spare myself. * " +
                        "With the assistance of Thy grace, * I will refrain from all sinful pleasure and vain amusement, * " +
                        "that I may die happy and live forever.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Eleventh Station \u2013 Jesus Is Nailed to the Cross", R.drawable.station11,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Stripped of His garments, Jesus is violently thrown down on the Cross. " +
                        "His hands and His feet are nailed to it in the most cruel way. " +
                        "Jesus remains silent, because it so pleases His heavenly Father. " +
                        "He suffers patiently, because He suffers for you. " +
                        "How do you act in sufferings and trials? How fretful and impatient, " +
                        "how full of complaints are you?\n\n" +
                        "O Jesus, * meek and patient Lamb, * I renounce forever my impatience. * " +
                        "Crucify, O Lord, my flesh, * with its evil desires and vices. * " +
                        "Punish and afflict me in this life, * but spare me in the next. * " +
                        "I resign myself altogether to Thy holy will. * May it be done in all things.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Twelfth Station \u2013 Jesus Dies on the Cross", R.drawable.station12,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Behold Jesus crucified! Behold His wounds received for love of you! " +
                        "His whole appearance betokens love. His head is bent to kiss you. " +
                        "His arms are extended to embrace you. His heart is open to receive you. " +
                        "Oh what love! Jesus dies on the Cross, to preserve you from eternal death.\n\n" +
                        "Most lovable Jesus, * who will grant that I may die for love of Thee? * " +
                        "I will endeavor to die to the world and its vanities * when I behold Thee on the Cross * " +
                        "covered with wounds and crowned with thorns. * Merciful Jesus, * " +
                        "take me into Thy wounded heart, * that I may despise all perishable things, * to live and die for Thee alone.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Thirteenth Station \u2013 Jesus Is Taken Down From the Cross", R.drawable.station13,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "Jesus did not descend from the Cross, but remained on it till His death. " +
                        "When taken down, He rested on the bosom of His beloved Mother " +
                        "as He had so often done in life. " +
                        "Persevere in your good resolutions, and do not flee from the cross. " +
                        "For he who perseveres till the end shall be saved. " +
                        "Consider, moreover, how pure the heart should be that receives " +
                        "the body and blood of Jesus Christ in the adorable Sacrament of the Altar.\n\n" +
                        "O Lord Jesus crucified! * I most earnestly entreat Thee: * Help me do what is right * " +
                        "and let me not be separated from Thy Cross, * for on it I desire to live and to die. * " +
                        "Create in me, O Lord, a clean heart, * " +
                        "that I may worthily receive Thee in Holy Communion, and that Thou mayest remain in me, * " +
                        "and I in Thee, * for all eternity.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        stations.add(new Station("Fourteenth Station \u2013 Jesus Is Laid in the Tomb", R.drawable.station14,
                "We adore Thee, O Christ, and we praise Thee.\n" +
                        "Because by Thy holy Cross, Thou hast redeemed the world.\n\n" +
                        "The body of Jesus is laid in a stranger\u2019s tomb. " +
                        "He Who in this world had not whereon to rest His head, " +
                        "would have no grave of His own after death. " +
                        "You whose heart is still attached to this world, despise it that you may not perish with it.\n\n" +
                        "O Jesus, * Thou hast singled me out from the world, * what then shall I seek in it? * " +
                        "Thou hast created me for Heaven, * what then shall I desire upon earth? * " +
                        "Depart from me, deceitful world, with thy vanities! " +
                        "Henceforth I will walk the way of the Cross * traced out for me by my Redeemer, * " +
                        "and journey onward to my heavenly home, * where my rest and my joy shall be forever.\n\n" +
                        "Our Father, Hail Mary, Glory be.\n" +
                        "<font color=\"#8B0000\">V. Lord Jesus, crucified.</font>\n" +
                        "<font color=\"#8B0000\">R. Have mercy on us.</font>"
        ));

        // This text has no font tags, so it is drawn entirely in the default colour, and it ends
        // the list at child position 15.
        stations.add(new Station("Concluding Prayer", R.drawable.station9,
                "Almighty and eternal God, merciful Father, who hast given to the human race Thy beloved Son " +
                        "as an example of humility, obedience, and patience, to precede us on the way of life, " +
                        "bearing the cross: Graciously grant us that we, inflamed by His infinite love, " +
                        "may take up the sweet yoke of His Gospel together with the mortification of the cross, " +
                        "following Him as His true disciples, so that we shall one day gloriously rise with Him " +
                        "and joyfully hear the final sentence: \u201cCome, ye blessed of My Father, and possess the kingdom " +
                        "which was prepared for you from the beginning,\u201d where Thou reignest with the Son " +
                        "and the Holy Ghost, and where we hope to reign with Thee, world without end. Amen.\n\n" +
                        "-Saint Francis of Assisi"
        ));

        // Map this group to its stations
        stationsByGroup.put(groupTitles.get(0), stations);

        // Adapter with groups and nested stations
        adapter = new StationsAdapter(this, groupTitles, stationsByGroup);
        // The adapter must be set before expandGroup is called, because expansion looks up groups
        // through the adapter.
        stationList.setAdapter(adapter);
        // Expands every group so all stations are visible without a tap. With one group, this loop
        // runs once, for index 0.
        for(int i=0; i < adapter.getGroupCount(); i++)
            stationList.expandGroup(i);

        // Each button gets a listener built from an integer and this activity. What the integer
        // selects is decided inside the listener class, not here.
        playButton.setOnClickListener(new MenuClickListener(1,AudioStationsActivity.this));
        rewindButton.setOnClickListener(new ControlClickListener(3,AudioStationsActivity.this));
        forwardButton.setOnClickListener(new ActionClickListener(2,AudioStationsActivity.this));


        // Starts the Mobile Ads SDK. The second argument receives the SDK's notice when
        // initialization completes.
        MobileAds.initialize(this, new ActivityActionCallback(this, 1));
    }
    // Shows the total duration and counts down the remaining time
    public void startCountDown() {
        // Does nothing unless a player exists and is playing. Calling it before playback starts
        // leaves the labels and any running timer unchanged.
        if (player != null && player.isPlaying()) {
            // getDuration returns milliseconds. The same value sets the duration label and the
            // length of the countdown.
            int totalDuration = player.getDuration();

            // Show total duration
            runOnUiThread(() -> {
                // runOnUiThread runs the block immediately when already on the UI thread and posts
                // it otherwise, so this works from either thread.
                durationText.setText(formatDuration(totalDuration));
                statusText.setText("\uD83C\uDFB5 Playing");
            });

            // Cancel previous timer if exists


            if(countDownTimer!=null){
                // Without this cancel, the old timer would keep ticking and overwrite
                // remainingTimeText alongside the new one.
                countDownTimer.cancel();
            }


            // The countdown covers the full track length and ticks about once per second. Each
            // tick shows the time left with seconds truncated, so 184,400 ms left prints 03:04.
            countDownTimer = new CountDownTimer(totalDuration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick formats the remaining milliseconds into the same mm:ss form as the
                    // duration label.
                    runOnUiThread(() -> remainingTimeText.setText(formatDuration(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    // The last onTick can fire with up to a second still left, so onFinish sets
                    // 00:00 explicitly to end on zero.
                    runOnUiThread(() -> remainingTimeText.setText("00:00"));
                }
            }.start();
        }
    }

    /**
     * Truncates to whole seconds and prints minutes and seconds as two digits each. Example:
     * 125,900 ms is 125 s, which is 2 minutes 5 seconds, printed 02:05. Minutes are taken modulo
     * 60, so 3,725,000 ms (62 min 5 s) also prints 02:05; there is no hour field.
     */
    public static String formatDuration(long millis) {
        long minutes = (millis / 1000 / 60) % 60;
        long seconds = (millis / 1000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Teardown that does nothing when player is null. Unlike stopAudio, it does not call stop
     * first, and it leaves the status text blank instead of "Stopped". The UI resets go through
     * runOnUiThread, so it can be called off the UI thread.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release(); // Release resources
            // Setting player to null after release sends later calls here and in stopAudio to
            // their null branch.
            player = null;
            playing = false;
            runOnUiThread(() -> {
                playButton.setImageResource(R.drawable.cross_play);
                statusText.setText("");
                durationText.setText("00:00");
                remainingTimeText.setText("00:00");
            });

            // The timer is cancelled as well, otherwise its ticks would bring back a countdown
            // that was just reset to 00:00.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }
    /**
     * Runs stop, release, clear and UI reset in that order. stop is called only while playing,
     * because MediaPlayer throws IllegalStateException when stop is called in some states. The
     * views are updated directly, so this must run on the UI thread, as it does from onBackPressed
     * and onDestroy.
     */
    public void stopAudio() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
                playing = false;

                // The timer is cancelled with the player so no later tick overwrites the 00:00 set
                // below.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // Reset UI
                playButton.setImageResource(R.drawable.cross_play);
                statusText.setText("Stopped");
                durationText.setText("00:00");
                remainingTimeText.setText("00:00");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                statusText.setText("Audio stopped unexpectedly");
            } catch (Exception e) {
                // Any other exception is handled the same way, with a different status message.
                e.printStackTrace();
                statusText.setText("Error stopping audio");
            }
        } else {
            // After an earlier stop, player is null. A second call, such as onDestroy after
            // onBackPressed, lands here and only sets this text.
            statusText.setText("No audio to stop");
        }
    }

    @Override
    public void onBackPressed() {
        // Stop playback before leaving
        stopAudio();

        // Show interstitial ad (cooldown 30s)
        long now = System.currentTimeMillis();
        // Needs a loaded ad and at least 30,000 ms since the last one shown. With lastAdShownTime
        // at 0, the first press passes. A press 20 s after a shown ad goes straight back.
        if (interstitialAd != null && (now - lastAdShownTime >= 30000)) {

            // When the ad is shown, super.onBackPressed is not called here, so this press does not
            // leave the screen by itself.
            interstitialAd.show(this);
            // The timestamp is recorded only when an ad is actually shown, so plain back presses
            // don't restart the cooldown.
            lastAdShownTime = now;
        } else {
            // Otherwise go back normally
            super.onBackPressed();
        }
    }
    @Override
    public void onDestroy() {
        // stopAudio runs again even if a back press already stopped playback. With player null, it
        // only sets a status text.
        stopAudio();
        super.onDestroy();
    }

    // --- Custom Nested ListView Adapter ---
    public class StationsAdapter extends BaseExpandableListAdapter {
        /**
         * Used to inflate rows and as the context for Glide and the blank fallback view. The
         * activity passes itself.
         */
        public Context context;

        public List<String> groups;
        public HashMap<String, List<Station>> stationsByGroup;

        public StationsAdapter(Context context, ArrayList<String> groups,
                               HashMap<String, List<Station>> stationsByGroup) {
            // The adapter keeps the given list and map objects themselves, so the activity and the
            // adapter refer to the same containers.
            this.context = context;

            // Null arguments are replaced with empty containers, so every later size and get call
            // works without null checks, and an empty adapter shows no groups.
            this.groups = groups != null ? groups : new ArrayList<>();
            this.stationsByGroup = stationsByGroup != null ? stationsByGroup : new HashMap<>();
        }

        @Override
        public int getGroupCount() {
            // Counts titles in groupTitles, not map entries. A map key with no matching title is
            // never shown.
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Children are found by the group's title, so two groups with the same title would
            // share one child list.
            List<Station> list = stationsByGroup.get(groups.get(groupPosition));
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the title string, which getGroupView casts back to String.
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            List<Station> list = stationsByGroup.get(groups.get(groupPosition));
            // A child position past the end, or a title with no list, gives null instead of an
            // exception. getChildView handles that null.
            if (list != null && childPosition < list.size()) {
                return list.get(childPosition);
            }
            return null; // prevent crash
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions are used as IDs. They change if groups are reordered, which is why
            // hasStableIds returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The child ID is just the position inside its group, so children in different groups
            // can share an ID.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Tells the list view not to keep state keyed to these position-based IDs across data
            // changes.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String groupTitle = (String) getGroup(groupPosition);
            // A row is inflated only when the list offers no recycled view. A recycled view is
            // reused and only gets new text.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Uses the platform's stock group row, whose text view has the id
                // android.R.id.text1 used below.
                convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(groupTitle);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // getChild returns an Object, and in this adapter it is either a Station or null.
            Station st = (Station) getChild(groupPosition, childPosition);

            // Missing station: return an empty view
            if (st == null) {
                // A bare View with no content lets the list draw something for a position that has
                // no station.
                return new View(context);
            }

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with the parent but without attaching applies the row layout's
                // parameters. The list view adds the row to the parent itself.
                convertView = inflater.inflate(R.layout.item_station, parent, false);
            }

            // The lookups run on every call because a recycled row still shows the previous
            // station's image and text.
            TextView title = convertView.findViewById(R.id.tv_title);
            TextView prayer = convertView.findViewById(R.id.tv_prayer);
            ImageView img = convertView.findViewById(R.id.image);

            // Load the station image with Glide
            Glide.with(context)
                    .load(st.imageRes)
                    .into(img);

            // Set text
            title.setText(st.title);
            // HTML ignores raw newlines, so each one becomes <br> before parsing, and fromHtml
            // then applies the font colour tags. For example, "Glory be.\n<font ...>V. ..."
            // becomes two lines, with the second in dark red.
            prayer.setText(Html.fromHtml(st.text.replace("\n", "<br>")));

            return convertView;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child reports itself selectable, so taps on station rows reach any child click
            // listener set on the list.
            return true;
        }

    }
}
