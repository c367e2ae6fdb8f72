/*
 * Defines 781 named int constants in one final class, with no methods and no state that changes at
 * run time. The values run without gaps from 2131296256 to 2131297036, each one greater than the
 * field declared above it, so every name has its own number and every number in that range belongs
 * to exactly one name. Names are mostly in character-code order, capitals before lowercase, except
 * for one run of eleven fields. Callers read the fields by class name, and as compile-time
 * constants they are copied into each caller when that caller is compiled, so a changed value
 * reaches a caller only after the caller is recompiled.
 */
package app.auth;

/**
 * Declared final, so no subclass can exist, and it holds only static fields, so it carries no
 * per-instance data. Each field is a constant expression of type int, so any of them can be a case
 * label in a switch. Because no two values are equal, a switch that mixes any of these labels
 * compiles without a duplicate-label error.
 */
public final class ViewId {
  /**
   * Base of the sequence, at position zero. A field's value is 2131296256 plus the number of
   * fields declared above it. For example, SHIFT has seven fields before it, so its value is
   * 2131296256 + 7 = 2131296263. The reverse also works: subtracting the base from any value in
   * range gives the position of the single field that owns it.
   */
  public static final int ALT = 2131296256;

  /**
   * Names starting with a capital come first because the order follows character codes. 'B' is 66
   * and the lowercase 'a' that starts accelerate is 97, so a capital-led name sorts ahead of every
   * lowercase-led name, whatever letters follow.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * Position three, so 2131296256 + 3 = 2131296259. Keeping both the gap-free numbering and the
   * name order means that a name inserted above the end pushes every later value up by one. That
   * changes numbers already compiled into callers.
   */
  public static final int CTRL = 2131296259;

  public static final int FUNCTION = 2131296260;

  public static final int META = 2131296261;

  /**
   * Within the capital run these names split at their first letter, so underscores play no part
   * here. 'N' (78) falls between the 'M' of META (77) and the 'S' of SHIFT (83).
   */
  public static final int NO_DEBUG = 2131296262;

  public static final int SHIFT = 2131296263;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS share a prefix and sit together at 2131296264 through
   * 2131296266. SHOW_PATH comes before SHOW_PROGRESS because, after the shared 'P', 'A' (65) is
   * less than 'R' (82).
   */
  public static final int SHOW_ALL = 2131296264;

  public static final int SHOW_PATH = 2131296265;

  public static final int SHOW_PROGRESS = 2131296266;

  /**
   * Comes after the SHOW_ names because, after the shared 'S', the next letters compare 'H' (72)
   * against 'Y' (89).
   */
  public static final int SYM = 2131296267;

  /**
   * TOP_END comes before TOP_START, at 2131296268 and 2131296269, because 'E' (69) is less than
   * 'S' (83). The same comparison put BOTTOM_END ahead of BOTTOM_START.
   */
  public static final int TOP_END = 2131296268;

  public static final int TOP_START = 2131296269;

  /**
   * Last capital-led name, at position 14. Only its first character is a capital, but that
   * character alone sets its place: 'U' (85) is below every lowercase code, so it stays in the
   * capital run.
   */
  public static final int UsetInfoBackImg = 2131296270;

  /**
   * First lowercase-led name, at position 15: 2131296256 + 15 = 2131296271. From here to the end,
   * every name begins with a lowercase letter.
   */
  public static final int accelerate = 2131296271;

  /**
   * Comes before the custom-action run because, after the shared accessibility_ prefix, the 'a' of
   * action (97) is below the 'c' of custom (99).
   */
  public static final int accessibility_action_clickable_span = 2131296272;

  /**
   * Start of 32 numbered names, _0 through _31, with values 2131296273 through 2131296304. They
   * are ordered as text, not as numbers, so _1 is followed by _10 to _19 before _2 appears.
   */
  public static final int accessibility_custom_action_0 = 2131296273;

  public static final int accessibility_custom_action_1 = 2131296274;

  /**
   * Lands right after _1 because it shares the prefix '1', and a name that is a prefix of another
   * sorts first. Its value, 2131296275, is only two above _0, not ten, so the number in the name
   * cannot be used to work out the value.
   */
  public static final int accessibility_custom_action_10 = 2131296275;

  public static final int accessibility_custom_action_11 = 2131296276;

  public static final int accessibility_custom_action_12 = 2131296277;

  public static final int accessibility_custom_action_13 = 2131296278;

  public static final int accessibility_custom_action_14 = 2131296279;

  public static final int accessibility_custom_action_15 = 2131296280;

  public static final int accessibility_custom_action_16 = 2131296281;

  public static final int accessibility_custom_action_17 = 2131296282;

  public static final int accessibility_custom_action_18 = 2131296283;

  public static final int accessibility_custom_action_19 = 2131296284;

  /**
   * Comes after all of _10 to _19, at 2131296285, which is twelve above _0. Adding an index to _0
   * would therefore give the wrong field for most indexes, so each suffix has to be mapped to its
   * constant by name.
   */
  public static final int accessibility_custom_action_2 = 2131296285;

  public static final int accessibility_custom_action_20 = 2131296286;

  public static final int accessibility_custom_action_21 = 2131296287;

  public static final int accessibility_custom_action_22 = 2131296288;

  public static final int accessibility_custom_action_23 = 2131296289;

  public static final int accessibility_custom_action_24 = 2131296290;

  public static final int accessibility_custom_action_25 = 2131296291;

  public static final int accessibility_custom_action_26 = 2131296292;

  public static final int accessibility_custom_action_27 = 2131296293;

  public static final int accessibility_custom_action_28 = 2131296294;

  public static final int accessibility_custom_action_29 = 2131296295;

  public static final int accessibility_custom_action_3 = 2131296296;

  /**
   * _3, _30 and _31 sit at 2131296296 through 2131296298, ahead of _4, because '3' (51) is below
   * '4' (52). So _31 is not the highest value in the run.
   */
  public static final int accessibility_custom_action_30 = 2131296297;

  public static final int accessibility_custom_action_31 = 2131296298;

  public static final int accessibility_custom_action_4 = 2131296299;

  public static final int accessibility_custom_action_5 = 2131296300;

  public static final int accessibility_custom_action_6 = 2131296301;

  public static final int accessibility_custom_action_7 = 2131296302;

  public static final int accessibility_custom_action_8 = 2131296303;

  /**
   * Closes the numbered run at 2131296304, six above _31. The single-digit suffixes _4 to _9
   * follow each other in both text and numeric order.
   */
  public static final int accessibility_custom_action_9 = 2131296304;

  /**
   * Comes before action0 because accou and actio first differ at the third letter: 'c' (99) is
   * below 't' (116).
   */
  public static final int accountIcon = 2131296305;

  public static final int accountIconCardView = 2131296306;

  public static final int accountLabel = 2131296307;

  public static final int accountNameLabel = 2131296308;

  /**
   * Comes before action_bar because the digit '0' (48) is below the underscore (95). The
   * action_bar names that follow fill 2131296310 through 2131296316.
   */
  public static final int action0 = 2131296309;

  public static final int action_bar = 2131296310;

  public static final int action_bar_activity_content = 2131296311;

  public static final int action_bar_container = 2131296312;

  public static final int action_bar_root = 2131296313;

  public static final int action_bar_spinner = 2131296314;

  public static final int action_bar_subtitle = 2131296315;

  public static final int action_bar_title = 2131296316;

  public static final int action_container = 2131296317;

  public static final int action_context_bar = 2131296318;

  public static final int action_divider = 2131296319;

  public static final int action_image = 2131296320;

  public static final int action_menu_divider = 2131296321;

  public static final int action_menu_presenter = 2131296322;

  public static final int action_mode_bar = 2131296323;

  public static final int action_mode_bar_stub = 2131296324;

  public static final int action_mode_close_button = 2131296325;

  public static final int action_text = 2131296326;

  /**
   * Comes after every action_ name because, once 'action' is matched, 's' (115) is above the
   * underscore (95).
   */
  public static final int actions = 2131296327;

  public static final int activity_chooser_view_content = 2131296328;

  /**
   * add is a prefix of the next three names, so it sorts first. The two addUserToBlockList names
   * then follow in the order 'D' (68) before 'T' (84).
   */
  public static final int add = 2131296329;

  public static final int addBlockListLabel = 2131296330;

  public static final int addUserToBlockListDescriptionLabel = 2131296331;

  public static final int addUserToBlockListTitleLabel = 2131296332;

  /**
   * alertTitle, aligned, all and always run 2131296333 to 2131296336. Their third letters, 'e',
   * 'i', 'l' and 'w', rise in character code in that order.
   */
  public static final int alertTitle = 2131296333;

  public static final int aligned = 2131296334;

  public static final int all = 2131296335;

  public static final int always = 2131296336;

  public static final int animateToEnd = 2131296337;

  public static final int animateToStart = 2131296338;

  public static final int asConfigured = 2131296339;

  public static final int async = 2131296340;

  /**
   * Start of the names beginning with audio, at 2131296341 through 2131296359. The shared prefix
   * keeps them together, and inside the run the order still follows character codes, so
   * audioSecondPlayImg sits between audioPlayerMotionLayout and audioSecondSeekBar.
   */
  public static final int audioCardView = 2131296341;

  public static final int audioClosePlayImg = 2131296342;

  public static final int audioCoverImg = 2131296343;

  public static final int audioCurrentPlayPositionLabel = 2131296344;

  public static final int audioDurationLabel = 2131296345;

  public static final int audioIcon = 2131296346;

  public static final int audioListRecyclerView = 2131296347;

  public static final int audioListSeeMore = 2131296348;

  public static final int audioListTitle = 2131296349;

  public static final int audioPlayImg = 2131296350;

  public static final int audioPlayerMotionLayout = 2131296351;

  public static final int audioSecondPlayImg = 2131296352;

  public static final int audioSecondSeekBar = 2131296353;

  public static final int audioSecondTitleLabel = 2131296354;

  public static final int audioSeekBar = 2131296355;

  public static final int audioStatusImg = 2131296356;

  public static final int audioTimeTagLabel = 2131296357;

  public static final int audioTimerLabel = 2131296358;

  public static final int audioTitleLabel = 2131296359;

  /**
   * auto comes before autoComplete and its two variants because it is their prefix. automatic
   * follows them because 'm' (109) is above the capital 'C' (67).
   */
  public static final int auto = 2131296360;

  public static final int autoComplete = 2131296361;

  public static final int autoCompleteToEnd = 2131296362;

  public static final int autoCompleteToStart = 2131296363;

  public static final int automatic = 2131296364;

  public static final int backwindLabel = 2131296365;

  public static final int bannerImg = 2131296366;

  public static final int bannerViewpager = 2131296367;

  public static final int barrier = 2131296368;

  public static final int baseline = 2131296369;

  public static final int beginOnFirstDraw = 2131296370;

  public static final int beginning = 2131296371;

  public static final int bidirectional = 2131296372;

  /**
   * In the block names, blockOrUnBlockBtn comes before blockedUserImg because the capital 'O' (79)
   * is below the lowercase 'e' (101). blocking ends the run at 2131296381 because 'i' (105) is
   * above 'e'.
   */
  public static final int blockCoverView = 2131296373;

  public static final int blockListBackImg = 2131296374;

  public static final int blockListLabel = 2131296375;

  public static final int blockListRecyclerView = 2131296376;

  public static final int blockListTitleLabel = 2131296377;

  public static final int blockOrUnBlockBtn = 2131296378;

  public static final int blockedUserImg = 2131296379;

  public static final int blockedUserNameLabel = 2131296380;

  public static final int blocking = 2131296381;

  public static final int bookMarkView = 2131296382;

  public static final int bottom = 2131296383;

  public static final int bottomNavigationView = 2131296384;

  public static final int bounce = 2131296385;

  public static final int buttonPanel = 2131296386;

  public static final int cache_measures = 2131296387;

  public static final int campaignNameLabel = 2131296388;

  /**
   * Ordered as cancelDeleteLabel, cancelLabel, cancelLogoutLabel, then cancel_action and
   * cancel_button, because capitals (65 to 90) are below the underscore (95). Inside the capitals,
   * 'La' comes before 'Lo'.
   */
  public static final int cancelDeleteLabel = 2131296389;

  public static final int cancelLabel = 2131296390;

  public static final int cancelLogoutLabel = 2131296391;

  public static final int cancel_action = 2131296392;

  public static final int cancel_button = 2131296393;

  /**
   * Comes after every cancel name because the names part at the fifth character: 'e' (101) is
   * below 'l' (108). It is a separate constant with its own value and equals none of the cancel
   * fields.
   */
  public static final int cancleLabel = 2131296394;

  public static final int cardListRecyclerView = 2131296395;

  public static final int cardListSeeMore = 2131296396;

  /**
   * cardView through cardView9 hold 2131296397 to 2131296405. The suffixes 2 to 9 are single
   * digits, so text order matches numeric order here, and cardViewN equals 2131296397 + N − 1. For
   * example, cardView5 is 2131296401.
   */
  public static final int cardView = 2131296397;

  public static final int cardView2 = 2131296398;

  public static final int cardView3 = 2131296399;

  public static final int cardView4 = 2131296400;

  public static final int cardView5 = 2131296401;

  public static final int cardView6 = 2131296402;

  public static final int cardView7 = 2131296403;

  public static final int cardView8 = 2131296404;

  public static final int cardView9 = 2131296405;

  public static final int categoryNameLabel = 2131296406;

  /**
   * center, centerControlBtn, center_horizontal and center_vertical run 2131296407 to 2131296410.
   * The bare name comes first as the prefix, then the capital 'C' (67), then the two names with
   * the underscore (95).
   */
  public static final int center = 2131296407;

  public static final int centerControlBtn = 2131296408;

  public static final int center_horizontal = 2131296409;

  public static final int center_vertical = 2131296410;

  public static final int chain = 2131296411;

  public static final int chains = 2131296412;

  public static final int changeUserInfoIcon = 2131296413;

  public static final int channelDescriptionLabel = 2131296414;

  public static final int channelIcon = 2131296415;

  public static final int channelIconCardView = 2131296416;

  public static final int channelNameLabel = 2131296417;

  public static final int checkView = 2131296418;

  public static final int checkbox = 2131296419;

  public static final int checked = 2131296420;

  public static final int childReplyLinearLayout = 2131296421;

  /**
   * chip, chip1 to chip3 and chip_group fill 2131296422 to 2131296426. The digits (49 to 51) fall
   * between the bare prefix and the underscore (95).
   */
  public static final int chip = 2131296422;

  public static final int chip1 = 2131296423;

  public static final int chip2 = 2131296424;

  public static final int chip3 = 2131296425;

  public static final int chip_group = 2131296426;

  public static final int chronometer = 2131296427;

  public static final int circle_center = 2131296428;

  public static final int circular = 2131296429;

  public static final int clear_text = 2131296430;

  public static final int clip_horizontal = 2131296431;

  public static final int clip_vertical = 2131296432;

  public static final int close = 2131296433;

  public static final int collapseActionView = 2131296434;

  /**
   * The comment names run from commentCancel at 2131296435 to commentSend at 2131296445.
   * companyLogoImg follows because comme and compa split on 'm' (109) against 'p' (112).
   */
  public static final int commentCancel = 2131296435;

  public static final int commentContentLabel = 2131296436;

  public static final int commentCountLabel = 2131296437;

  public static final int commentIcon = 2131296438;

  public static final int commentLabel = 2131296439;

  public static final int commentNameLabel = 2131296440;

  public static final int commentPageRatingBar = 2131296441;

  public static final int commentPublisherLabel = 2131296442;

  public static final int commentRatingBar = 2131296443;

  public static final int commentRecyclerView = 2131296444;

  public static final int commentSend = 2131296445;

  public static final int companyLogoImg = 2131296446;

  public static final int confirmDeleteLabel = 2131296447;

  public static final int confirmLabel = 2131296448;

  public static final int confirmLogoutLabel = 2131296449;

  public static final int confirm_button = 2131296450;

  /**
   * constraintLayout and constraintLayout2 to constraintLayout7 take 2131296451 through
   * 2131296457. With single-digit suffixes, constraintLayoutN equals 2131296451 + N − 1, so
   * constraintLayout4 is 2131296454.
   */
  public static final int constraintLayout = 2131296451;

  public static final int constraintLayout2 = 2131296452;

  public static final int constraintLayout3 = 2131296453;

  public static final int constraintLayout4 = 2131296454;

  public static final int constraintLayout5 = 2131296455;

  public static final int constraintLayout6 = 2131296456;

  public static final int constraintLayout7 = 2131296457;

  /**
   * container comes before content because conta and conte split on 'a' (97) against 'e' (101).
   * content then comes before contentPanel as its prefix.
   */
  public static final int container = 2131296458;

  public static final int content = 2131296459;

  public static final int contentPanel = 2131296460;

  public static final int controlCenterTitleLabel = 2131296461;

  public static final int controlCenterWebView = 2131296462;

  public static final int coordinator = 2131296463;

  public static final int cos = 2131296464;

  public static final int coverView = 2131296465;

  public static final int currentProgramTitleLabel = 2131296466;

  public static final int custom = 2131296467;

  public static final int customPanel = 2131296468;

  public static final int cut = 2131296469;

  public static final int date_picker_actions = 2131296470;

  public static final int decelerate = 2131296471;

  public static final int decelerateAndComplete = 2131296472;

  public static final int decor_content_parent = 2131296473;

  public static final int default_activity_button = 2131296474;

  public static final int deleteAudioTitle = 2131296475;

  public static final int deleteLocalImg = 2131296476;

  public static final int deltaRelative = 2131296477;

  public static final int dependency_ordering = 2131296478;

  public static final int design_bottom_sheet = 2131296479;

  public static final int design_menu_item_action_area = 2131296480;

  public static final int design_menu_item_action_area_stub = 2131296481;

  public static final int design_menu_item_text = 2131296482;

  public static final int design_navigation_view = 2131296483;

  public static final int dialog_button = 2131296484;

  public static final int dimensions = 2131296485;

  public static final int direct = 2131296486;

  public static final int disableHome = 2131296487;

  public static final int disablePostScroll = 2131296488;

  public static final int disableScroll = 2131296489;

  /**
   * Starts the divider names, from 2131296490 to 2131296511: the bare name, twenty numbered names
   * and dividerLine. Text order puts divider10 to divider19 right after the bare name, so divider2
   * is at 2131296501, eleven above divider, and divider9 is at 2131296510.
   */
  public static final int divider = 2131296490;

  public static final int divider10 = 2131296491;

  public static final int divider11 = 2131296492;

  public static final int divider12 = 2131296493;

  public static final int divider13 = 2131296494;

  public static final int divider14 = 2131296495;

  public static final int divider15 = 2131296496;

  public static final int divider16 = 2131296497;

  public static final int divider17 = 2131296498;

  public static final int divider18 = 2131296499;

  public static final int divider19 = 2131296500;

  public static final int divider2 = 2131296501;

  public static final int divider20 = 2131296502;

  public static final int divider21 = 2131296503;

  public static final int divider3 = 2131296504;

  public static final int divider4 = 2131296505;

  public static final int divider5 = 2131296506;

  public static final int divider6 = 2131296507;

  public static final int divider7 = 2131296508;

  public static final int divider8 = 2131296509;

  public static final int divider9 = 2131296510;

  /**
   * Ends the divider run because the capital 'L' (76) is above every digit (48 to 57), so it
   * follows divider9.
   */
  public static final int dividerLine = 2131296511;

  /**
   * Position 256 in the sequence, since 2131296512 − 2131296256 = 256. That means 256 fields are
   * declared above it.
   */
  public static final int dotTabLayout = 2131296512;

  public static final int downloadImg = 2131296513;

  public static final int downloadProgressBar = 2131296514;

  public static final int downloadStatusImg = 2131296515;

  public static final int dragDown = 2131296516;

  public static final int dragEnd = 2131296517;

  public static final int dragLeft = 2131296518;

  public static final int dragRight = 2131296519;

  public static final int dragStart = 2131296520;

  public static final int dragUp = 2131296521;

  public static final int dropdown_menu = 2131296522;

  public static final int easeIn = 2131296523;

  public static final int easeInOut = 2131296524;

  public static final int easeOut = 2131296525;

  public static final int editReply = 2131296526;

  public static final int editReplyLabel = 2131296527;

  public static final int edit_query = 2131296528;

  public static final int end = 2131296529;

  public static final int end_padder = 2131296530;

  public static final int enterAlways = 2131296531;

  public static final int enterAlwaysCollapsed = 2131296532;

  public static final int exitUntilCollapsed = 2131296533;

  /**
   * Start of the names beginning with exo_, 24 values from 2131296534 through 2131296557.
   * expand_activities_button follows them because exo and exp split on 'o' (111) against 'p'
   * (112).
   */
  public static final int exo_ad_overlay = 2131296534;

  public static final int exo_artwork = 2131296535;

  public static final int exo_buffering = 2131296536;

  public static final int exo_content_frame = 2131296537;

  public static final int exo_controller = 2131296538;

  public static final int exo_controller_placeholder = 2131296539;

  public static final int exo_duration = 2131296540;

  public static final int exo_error_message = 2131296541;

  public static final int exo_ffwd = 2131296542;

  public static final int exo_next = 2131296543;

  public static final int exo_overlay = 2131296544;

  public static final int exo_pause = 2131296545;

  public static final int exo_play = 2131296546;

  public static final int exo_position = 2131296547;

  public static final int exo_prev = 2131296548;

  public static final int exo_progress = 2131296549;

  public static final int exo_progress_placeholder = 2131296550;

  public static final int exo_repeat_toggle = 2131296551;

  public static final int exo_rew = 2131296552;

  public static final int exo_shuffle = 2131296553;

  public static final int exo_shutter = 2131296554;

  public static final int exo_subtitles = 2131296555;

  public static final int exo_track_selection_view = 2131296556;

  public static final int exo_vr = 2131296557;

  public static final int expand_activities_button = 2131296558;

  public static final int expanded_menu = 2131296559;

  public static final int fade = 2131296560;

  public static final int fastForwardLabel = 2131296561;

  public static final int favorite = 2131296562;

  public static final int favoritesTabLayout = 2131296563;

  public static final int favoritesViewpager = 2131296564;

  public static final int fileCountLabel = 2131296565;

  public static final int fileIcon = 2131296566;

  public static final int fileNameLabel = 2131296567;

  public static final int fileRecyclerView = 2131296568;

  public static final int fileTitleLabel = 2131296569;

  public static final int fill = 2131296570;

  public static final int fill_horizontal = 2131296571;

  public static final int fill_vertical = 2131296572;

  public static final int filled = 2131296573;

  public static final int fit = 2131296574;

  public static final int fitToContents = 2131296575;

  public static final int fixed = 2131296576;

  public static final int fixed_height = 2131296577;

  public static final int fixed_width = 2131296578;

  public static final int flip = 2131296579;

  public static final int floating = 2131296580;

  public static final int forever = 2131296581;

  public static final int fragmentContainer = 2131296582;

  public static final int fullStarLabel = 2131296583;

  public static final int ghost_view = 2131296584;

  public static final int ghost_view_holder = 2131296585;

  public static final int glide_custom_view_target_tag = 2131296586;

  public static final int goBackImg = 2131296587;

  public static final int goHomeImg = 2131296588;

  public static final int gone = 2131296589;

  public static final int graph = 2131296590;

  public static final int graph_wrap = 2131296591;

  public static final int group_divider = 2131296592;

  public static final int grouping = 2131296593;

  public static final int groups = 2131296594;

  /**
   * guideline and guideline2 to guideline5 fill 2131296595 to 2131296599, so guidelineN equals
   * 2131296595 + N − 1.
   */
  public static final int guideline = 2131296595;

  public static final int guideline2 = 2131296596;

  public static final int guideline3 = 2131296597;

  public static final int guideline4 = 2131296598;

  public static final int guideline5 = 2131296599;

  public static final int hardware = 2131296600;

  public static final int header_title = 2131296601;

  public static final int hideable = 2131296602;

  /**
   * home is the prefix of the four names after it, which follow in the order 'A', 'D', 'T', 'V'.
   * honorRequest comes next because home and hono split on 'm' (109) against 'n' (110).
   */
  public static final int home = 2131296603;

  public static final int homeAsUp = 2131296604;

  public static final int homeDetailRecyclerView = 2131296605;

  public static final int homeTabLayout = 2131296606;

  public static final int homeViewpager = 2131296607;

  public static final int honorRequest = 2131296608;

  public static final int icon = 2131296609;

  public static final int icon_group = 2131296610;

  public static final int ifRoom = 2131296611;

  public static final int ignore = 2131296612;

  public static final int ignoreRequest = 2131296613;

  public static final int image = 2131296614;

  public static final int imageView = 2131296615;

  public static final int incoming = 2131296616;

  public static final int info = 2131296617;

  public static final int invisible = 2131296618;

  public static final int italic = 2131296619;

  public static final int item_touch_helper_previous_elevation = 2131296620;

  public static final int jumpToEnd = 2131296621;

  public static final int jumpToStart = 2131296622;

  public static final int labelGroup = 2131296623;

  public static final int labeled = 2131296624;

  public static final int largeLabel = 2131296625;

  public static final int layout = 2131296626;

  public static final int left = 2131296627;

  public static final int likeView = 2131296628;

  /**
   * line1 and line3 sit next to each other at 2131296629 and 2131296630. Values follow declaration
   * order, not the digits in names, so no value lies between them.
   */
  public static final int line1 = 2131296629;

  public static final int line3 = 2131296630;

  public static final int linear = 2131296631;

  public static final int linearLayout = 2131296632;

  public static final int listMode = 2131296633;

  public static final int listRecyclerView = 2131296634;

  public static final int list_item = 2131296635;

  public static final int loading = 2131296636;

  public static final int lockCommentImg = 2131296637;

  public static final int lockLinearLayout = 2131296638;

  public static final int loginBtn = 2131296639;

  public static final int logoImg = 2131296640;

  public static final int logoutTitle = 2131296641;

  public static final int lottie_layer_name = 2131296642;

  public static final int mainActionBar = 2131296643;

  public static final int mainMotionLayout = 2131296644;

  public static final int mainViewPager = 2131296645;

  public static final int masked = 2131296646;

  /**
   * The material_ names fill 2131296647 through 2131296665. masked comes before them because 's'
   * (115) is below 't' (116), and mediaRecyclerView follows them because 'a' is below 'e'.
   */
  public static final int material_clock_display = 2131296647;

  public static final int material_clock_face = 2131296648;

  public static final int material_clock_hand = 2131296649;

  public static final int material_clock_period_am_button = 2131296650;

  public static final int material_clock_period_pm_button = 2131296651;

  public static final int material_clock_period_toggle = 2131296652;

  public static final int material_hour_text_input = 2131296653;

  public static final int material_hour_tv = 2131296654;

  public static final int material_label = 2131296655;

  public static final int material_minute_text_input = 2131296656;

  public static final int material_minute_tv = 2131296657;

  public static final int material_textinput_timepicker = 2131296658;

  public static final int material_timepicker_cancel_button = 2131296659;

  public static final int material_timepicker_container = 2131296660;

  public static final int material_timepicker_edit_text = 2131296661;

  public static final int material_timepicker_mode_button = 2131296662;

  public static final int material_timepicker_ok_button = 2131296663;

  public static final int material_timepicker_view = 2131296664;

  public static final int material_value_index = 2131296665;

  public static final int mediaRecyclerView = 2131296666;

  public static final int media_actions = 2131296667;

  public static final int media_controller_compat_view_tag = 2131296668;

  public static final int menuBackImg = 2131296669;

  public static final int menuImg = 2131296670;

  public static final int menuLinearLayout = 2131296671;

  public static final int menuRecyclerView = 2131296672;

  public static final int message = 2131296673;

  public static final int middle = 2131296674;

  public static final int minAudioCoverCardView = 2131296675;

  public static final int minAudioCoverImg = 2131296676;

  public static final int mine = 2131296677;

  public static final int mini = 2131296678;

  public static final int month_grid = 2131296679;

  public static final int month_navigation_bar = 2131296680;

  public static final int month_navigation_fragment_toggle = 2131296681;

  public static final int month_navigation_next = 2131296682;

  public static final int month_navigation_previous = 2131296683;

  public static final int month_title = 2131296684;

  public static final int motion_base = 2131296685;

  /**
   * Comes after motion_base because mo and mt split on 'o' (111) against 't' (116). The mtrl_ run
   * spans 2131296686 to 2131296707, and multiplePicturesImg follows it because 't' is below 'u'
   * (117).
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296686;

  public static final int mtrl_calendar_days_of_week = 2131296687;

  public static final int mtrl_calendar_frame = 2131296688;

  public static final int mtrl_calendar_main_pane = 2131296689;

  public static final int mtrl_calendar_months = 2131296690;

  public static final int mtrl_calendar_selection_frame = 2131296691;

  public static final int mtrl_calendar_text_input_frame = 2131296692;

  public static final int mtrl_calendar_year_selector_frame = 2131296693;

  public static final int mtrl_card_checked_layer_id = 2131296694;

  public static final int mtrl_child_content_container = 2131296695;

  public static final int mtrl_internal_children_alpha_tag = 2131296696;

  public static final int mtrl_motion_snapshot_view = 2131296697;

  public static final int mtrl_picker_fullscreen = 2131296698;

  public static final int mtrl_picker_header = 2131296699;

  public static final int mtrl_picker_header_selection_text = 2131296700;

  public static final int mtrl_picker_header_title_and_selection = 2131296701;

  public static final int mtrl_picker_header_toggle = 2131296702;

  public static final int mtrl_picker_text_input_date = 2131296703;

  public static final int mtrl_picker_text_input_range_end = 2131296704;

  public static final int mtrl_picker_text_input_range_start = 2131296705;

  public static final int mtrl_picker_title_text = 2131296706;

  public static final int mtrl_view_tag_bottom_padding = 2131296707;

  public static final int multiplePicturesImg = 2131296708;

  public static final int multiply = 2131296709;

  public static final int musicView = 2131296710;

  public static final int navigation_header_container = 2131296711;

  public static final int needAnAccountLabel = 2131296712;

  public static final int nestedScrollView = 2131296713;

  public static final int nestedScrollableHost = 2131296714;

  public static final int nestedScrollableHost2 = 2131296715;

  public static final int never = 2131296716;

  public static final int neverNoticeLabel = 2131296717;

  public static final int noResultLabel = 2131296718;

  public static final int noScroll = 2131296719;

  public static final int none = 2131296720;

  public static final int normal = 2131296721;

  public static final int noticeConfirm = 2131296722;

  public static final int notification_background = 2131296723;

  public static final int notification_main_column = 2131296724;

  public static final int notification_main_column_container = 2131296725;

  public static final int off = 2131296726;

  public static final int on = 2131296727;

  public static final int one = 2131296728;

  public static final int outgoing = 2131296729;

  public static final int outline = 2131296730;

  public static final int packed = 2131296731;

  public static final int parallax = 2131296732;

  public static final int parent = 2131296733;

  public static final int parentPanel = 2131296734;

  public static final int parentRelative = 2131296735;

  public static final int parent_matrix = 2131296736;

  public static final int password_toggle = 2131296737;

  public static final int path = 2131296738;

  public static final int pathRelative = 2131296739;

  public static final int paymentTitleLabel = 2131296740;

  public static final int paymentWebView = 2131296741;

  public static final int peekHeight = 2131296742;

  public static final int percent = 2131296743;

  /**
   * The photo names run 2131296744 to 2131296750. photoViewerBackImg through photoViewerTabLayout
   * keep the order B, M, P, T after their shared prefix.
   */
  public static final int photoCurrentPositionLabel = 2131296744;

  public static final int photoImg = 2131296745;

  public static final int photoViewerBackImg = 2131296746;

  public static final int photoViewerMotionLayout = 2131296747;

  public static final int photoViewerPager = 2131296748;

  public static final int photoViewerTabImg = 2131296749;

  public static final int photoViewerTabLayout = 2131296750;

  public static final int pin = 2131296751;

  public static final int pinnedPostBookMarkImg = 2131296752;

  public static final int play = 2131296753;

  public static final int playItemTitleLabel = 2131296754;

  public static final int playListItemIcon = 2131296755;

  public static final int playListItemProgressBar = 2131296756;

  public static final int playProgramIcon = 2131296757;

  public static final int playTabLayout = 2131296758;

  public static final int playViewpager = 2131296759;

  public static final int position = 2131296760;

  /**
   * The postCard names run from 2131296761 to 2131296777. postCradPreviewCL and postCradPreviewImg
   * follow because, after postC, 'a' (97) is below 'r' (114). postLayout comes after them because
   * the capital 'C' (67) is below the capital 'L' (76).
   */
  public static final int postCardAudioPlayerLayout = 2131296761;

  public static final int postCardBookMarkImg = 2131296762;

  public static final int postCardBuyBtn = 2131296763;

  public static final int postCardChannelIcon = 2131296764;

  public static final int postCardChannelNameLabel = 2131296765;

  public static final int postCardFileListView = 2131296766;

  public static final int postCardLikeLabel = 2131296767;

  public static final int postCardLockImg = 2131296768;

  public static final int postCardMoreImg = 2131296769;

  public static final int postCardPlayImg = 2131296770;

  public static final int postCardPublishedTimeLabel = 2131296771;

  public static final int postCardReplyLabel = 2131296772;

  public static final int postCardShareImg = 2131296773;

  public static final int postCardSummaryLabel = 2131296774;

  public static final int postCardTitleLabel = 2131296775;

  public static final int postCardVideoPreviewImg = 2131296776;

  public static final int postCardWebView = 2131296777;

  public static final int postCradPreviewCL = 2131296778;

  public static final int postCradPreviewImg = 2131296779;

  public static final int postLayout = 2131296780;

  public static final int privateBackImg = 2131296781;

  public static final int privateSettingLabel = 2131296782;

  public static final int privateTitleLabel = 2131296783;

  public static final int programDateLabel = 2131296784;

  public static final int programDescriptionLabel = 2131296785;

  public static final int programDetailActionBar = 2131296786;

  public static final int programIcon = 2131296787;

  /**
   * First of eleven fields, 2131296788 through 2131296798, whose names break the character-code
   * order. They sit between programIcon and programRecyclerView instead of after the tag names.
   * Their values still continue the sequence without a gap, so position arithmetic from the base
   * stays correct even where name order does not.
   */
  public static final int tallaZaAuthor = 2131296788;

  public static final int tallaZaBackImg = 2131296789;

  public static final int tallaZaBookMarkView = 2131296790;

  public static final int tallaZaCategory = 2131296791;

  public static final int tallaZaCover = 2131296792;

  public static final int tallaZaMarkImg = 2131296793;

  public static final int tallaZaMotionLayout = 2131296794;

  public static final int tallaZaShareImg = 2131296795;

  public static final int tallaZaTabLayout = 2131296796;

  public static final int tallaZaTitle = 2131296797;

  public static final int tallaZaViewPager = 2131296798;

  /**
   * Picks up the program names again at 2131296799, one above tallaZaViewPager. Neighbouring
   * values do not always have alphabetically neighbouring names, so a search by name cannot assume
   * the whole class is sorted.
   */
  public static final int programRecyclerView = 2131296799;

  public static final int progress_circular = 2131296800;

  public static final int progress_horizontal = 2131296801;

  public static final int publishedTimeLabel = 2131296802;

  public static final int qrcodeImg = 2131296803;

  public static final int radio = 2131296804;

  /**
   * Each of the audioList, rankedAudioList, rankedSliderAudioList, sliderAudioList, sliderTile and
   * tile groups has RecyclerView, SeeMore and Title fields. In each group these come in that order
   * because 'R' (82), 'S' (83) and 'T' (84) rise.
   */
  public static final int rankedAudioListRecyclerView = 2131296805;

  public static final int rankedAudioListSeeMore = 2131296806;

  public static final int rankedAudioListTitle = 2131296807;

  public static final int rankedSliderAudioListRecyclerView = 2131296808;

  public static final int rankedSliderAudioListSeeMore = 2131296809;

  public static final int rankedSliderAudioListTitle = 2131296810;

  public static final int rankingBackImg = 2131296811;

  public static final int rankingTabLayout = 2131296812;

  public static final int rankingViewpager = 2131296813;

  public static final int ratio = 2131296814;

  public static final int rectangles = 2131296815;

  public static final int refreshLayout = 2131296816;

  public static final int refreshSwipe = 2131296817;

  public static final int registeredLabel = 2131296818;

  public static final int remainingTimeLabel = 2131296819;

  /**
   * The reply names run from replyActionBar at 2131296820 to replyUserIcon at 2131296833.
   * reportReplyLabel follows because repl and repo split on 'l' (108) against 'o' (111).
   */
  public static final int replyActionBar = 2131296820;

  public static final int replyAuthorNameLabel = 2131296821;

  public static final int replyBackImg = 2131296822;

  public static final int replyChildRecyclerView = 2131296823;

  public static final int replyChildTitleLabel = 2131296824;

  public static final int replyContentLabel = 2131296825;

  public static final int replyCountLabel = 2131296826;

  public static final int replyEditImg = 2131296827;

  public static final int replyEditText = 2131296828;

  public static final int replyIcon = 2131296829;

  public static final int replyRecyclerView = 2131296830;

  public static final int replyTagLabel = 2131296831;

  public static final int replyTitleLabel = 2131296832;

  public static final int replyUserIcon = 2131296833;

  public static final int reportReplyLabel = 2131296834;

  /**
   * restart comes before reverse because res and rev split on 's' (115) against 'v' (118). reverse
   * then comes before reverseSawtooth as its prefix.
   */
  public static final int restart = 2131296835;

  public static final int reverse = 2131296836;

  public static final int reverseSawtooth = 2131296837;

  public static final int right = 2131296838;

  public static final int right_icon = 2131296839;

  public static final int right_side = 2131296840;

  public static final int rounded = 2131296841;

  public static final int row_index_key = 2131296842;

  public static final int saveUserInfoBtn = 2131296843;

  public static final int save_non_transition_alpha = 2131296844;

  public static final int save_overlay_view = 2131296845;

  public static final int sawtooth = 2131296846;

  public static final int scale = 2131296847;

  public static final int screen = 2131296848;

  public static final int scroll = 2131296849;

  public static final int scrollIndicatorDown = 2131296850;

  public static final int scrollIndicatorUp = 2131296851;

  public static final int scrollView = 2131296852;

  public static final int scrollable = 2131296853;

  /**
   * The search names form two runs. The camel-case names take 2131296854 to 2131296868, then the
   * search_ names take 2131296869 to 2131296878, because the capitals that follow 'search' (65 to
   * 90) are below the underscore (95).
   */
  public static final int searchActionBar = 2131296854;

  public static final int searchBackImg = 2131296855;

  public static final int searchEditText = 2131296856;

  public static final int searchImg = 2131296857;

  public static final int searchItemDivider = 2131296858;

  public static final int searchKeyWordLabel = 2131296859;

  public static final int searchRecentLinearLayout = 2131296860;

  public static final int searchRecyclerView = 2131296861;

  public static final int searchResultActionBar = 2131296862;

  public static final int searchResultBackImg = 2131296863;

  public static final int searchResultTabLayout = 2131296864;

  public static final int searchResultTitleLabel = 2131296865;

  public static final int searchResultViewPager = 2131296866;

  public static final int searchSectionRecyclerView = 2131296867;

  public static final int searchTitleLabel = 2131296868;

  public static final int search_badge = 2131296869;

  public static final int search_bar = 2131296870;

  public static final int search_button = 2131296871;

  public static final int search_close_btn = 2131296872;

  public static final int search_edit_frame = 2131296873;

  public static final int search_go_btn = 2131296874;

  public static final int search_mag_icon = 2131296875;

  public static final int search_plate = 2131296876;

  public static final int search_src_text = 2131296877;

  public static final int search_voice_btn = 2131296878;

  public static final int seeMoreReplyLabel = 2131296879;

  public static final int select_dialog_listview = 2131296880;

  public static final int selected = 2131296881;

  public static final int selection_type = 2131296882;

  public static final int sendCommentImg = 2131296883;

  public static final int sendEditImg = 2131296884;

  public static final int shortcut = 2131296885;

  public static final int showCustom = 2131296886;

  public static final int showHome = 2131296887;

  public static final int showTitle = 2131296888;

  public static final int sin = 2131296889;

  public static final int singleEpisodeRecyclerView = 2131296890;

  public static final int skipCollapsed = 2131296891;

  public static final int sleepTimeRecyclerView = 2131296892;

  public static final int slide = 2131296893;

  public static final int sliderAudioListDetailLabel = 2131296894;

  public static final int sliderAudioListIcon = 2131296895;

  public static final int sliderAudioListLinearLayout = 2131296896;

  public static final int sliderAudioListRankingLabel = 2131296897;

  public static final int sliderAudioListRecyclerView = 2131296898;

  public static final int sliderAudioListSeeMore = 2131296899;

  public static final int sliderAudioListStatusImg = 2131296900;

  public static final int sliderAudioListTitle = 2131296901;

  public static final int sliderAudioListTitleLabel = 2131296902;

  /**
   * The slider names go sliderAudioList, then sliderBannerViewpager, then sliderTile, by 'A', 'B',
   * 'T'. The nine sliderAudioList fields fill 2131296894 to 2131296902.
   */
  public static final int sliderBannerViewpager = 2131296903;

  public static final int sliderTileImg = 2131296904;

  public static final int sliderTileRecyclerView = 2131296905;

  public static final int sliderTileSeeMore = 2131296906;

  public static final int sliderTileTitle = 2131296907;

  public static final int sliderTileTitleLabel = 2131296908;

  public static final int sloganLabel = 2131296909;

  public static final int smallLabel = 2131296910;

  public static final int snackbar_action = 2131296911;

  public static final int snackbar_text = 2131296912;

  public static final int snap = 2131296913;

  public static final int snapMargins = 2131296914;

  public static final int software = 2131296915;

  public static final int spacer = 2131296916;

  public static final int speedLabel = 2131296917;

  public static final int spherical_gl_surface_view = 2131296918;

  public static final int spline = 2131296919;

  public static final int split_action_bar = 2131296920;

  public static final int spread = 2131296921;

  public static final int spread_inside = 2131296922;

  /**
   * square comes before the src_ names because sq and sr split on 'q' (113) against 'r' (114). The
   * three src_ names then follow as atop, in, over.
   */
  public static final int square = 2131296923;

  public static final int src_atop = 2131296924;

  public static final int src_in = 2131296925;

  public static final int src_over = 2131296926;

  /**
   * The stan names with capitals, 2131296927 to 2131296930, come before standard because each
   * capital after 'stan' is below the lowercase 'd' (100).
   */
  public static final int stanBookMarkView = 2131296927;

  public static final int stanCategoryLabel = 2131296928;

  public static final int stanIcon = 2131296929;

  public static final int stanNameLabel = 2131296930;

  public static final int standard = 2131296931;

  public static final int starLabel = 2131296932;

  public static final int starValueLabel = 2131296933;

  /**
   * start is the prefix of startHorizontal and startVertical, which follow in 'H' (72) then 'V'
   * (86) order. staticLayout comes next because star and stat split on 'r' (114) against 't'
   * (116).
   */
  public static final int start = 2131296934;

  public static final int startHorizontal = 2131296935;

  public static final int startVertical = 2131296936;

  public static final int staticLayout = 2131296937;

  public static final int staticPostLayout = 2131296938;

  public static final int status_bar_latest_event_content = 2131296939;

  public static final int stop = 2131296940;

  public static final int stretch = 2131296941;

  public static final int submenuarrow = 2131296942;

  public static final int submit_area = 2131296943;

  public static final int subscriptionPlanLabel = 2131296944;

  public static final int summaryLabel = 2131296945;

  public static final int summaryTitleLabel = 2131296946;

  public static final int surface_view = 2131296947;

  public static final int tabMode = 2131296948;

  public static final int tabNameLabel = 2131296949;

  public static final int tagContentLabel = 2131296950;

  /**
   * tagContentLabel and tagRecyclerView come before the tag_ names, which run 2131296952 to
   * 2131296959, because the underscore (95) is above the capitals 'C' (67) and 'R' (82).
   */
  public static final int tagRecyclerView = 2131296951;

  public static final int tag_accessibility_actions = 2131296952;

  public static final int tag_accessibility_clickable_spans = 2131296953;

  public static final int tag_accessibility_heading = 2131296954;

  public static final int tag_accessibility_pane_title = 2131296955;

  public static final int tag_screen_reader_focusable = 2131296956;

  public static final int tag_transition_group = 2131296957;

  public static final int tag_unhandled_key_event_manager = 2131296958;

  public static final int tag_unhandled_key_listeners = 2131296959;

  public static final int test_checkbox_android_button_tint = 2131296960;

  public static final int test_checkbox_app_button_tint = 2131296961;

  public static final int test_radiobutton_android_button_tint = 2131296962;

  public static final int test_radiobutton_app_button_tint = 2131296963;

  /**
   * The text names run 2131296964 to 2131296982 in this order: the bare prefix, text2 with digit
   * '2' (50), the capital-led names, text_input_ with the underscore (95), textinput_ with 'i'
   * (105), and texture_view with 'u' (117).
   */
  public static final int text = 2131296964;

  public static final int text2 = 2131296965;

  public static final int textEnd = 2131296966;

  public static final int textSpacerNoButtons = 2131296967;

  public static final int textSpacerNoTitle = 2131296968;

  public static final int textStart = 2131296969;

  public static final int textTop = 2131296970;

  public static final int textView = 2131296971;

  public static final int textView6 = 2131296972;

  public static final int text_input_end_icon = 2131296973;

  public static final int text_input_error_icon = 2131296974;

  public static final int text_input_start_icon = 2131296975;

  public static final int textinput_counter = 2131296976;

  public static final int textinput_error = 2131296977;

  public static final int textinput_helper_text = 2131296978;

  public static final int textinput_placeholder = 2131296979;

  public static final int textinput_prefix_text = 2131296980;

  public static final int textinput_suffix_text = 2131296981;

  public static final int texture_view = 2131296982;

  public static final int tileImg = 2131296983;

  public static final int tileRecyclerView = 2131296984;

  public static final int tileSeeMore = 2131296985;

  public static final int tileTitle = 2131296986;

  public static final int tileTitleLabel = 2131296987;

  public static final int time = 2131296988;

  public static final int timeCancel = 2131296989;

  public static final int timeSend = 2131296990;

  /**
   * title comes first as the prefix, then titleDividerNoCustom and titleLabel by 'D' (68) before
   * 'L' (76). title_template comes last because the underscore (95) is above both capitals.
   */
  public static final int title = 2131296991;

  public static final int titleDividerNoCustom = 2131296992;

  public static final int titleLabel = 2131296993;

  public static final int title_template = 2131296994;

  public static final int toggle = 2131296995;

  public static final int toggleView = 2131296996;

  public static final int top = 2131296997;

  public static final int topPanel = 2131296998;

  public static final int touch_outside = 2131296999;

  /**
   * Position 744 in the sequence, since 2131297000 − 2131296256 = 744.
   */
  public static final int transitionToEnd = 2131297000;

  public static final int transitionToStart = 2131297001;

  public static final int transition_current_scene = 2131297002;

  public static final int transition_layout_save = 2131297003;

  public static final int transition_position = 2131297004;

  public static final int transition_scene_layoutid_cache = 2131297005;

  public static final int transition_transform = 2131297006;

  public static final int triangle = 2131297007;

  public static final int unchecked = 2131297008;

  public static final int uniform = 2131297009;

  public static final int unlabeled = 2131297010;

  public static final int up = 2131297011;

  /**
   * Comes before the user names because useL and user split on the capital 'L' (76) against 'r'
   * (114). The user names then fill 2131297013 through 2131297020.
   */
  public static final int useLogo = 2131297012;

  public static final int userCardView = 2131297013;

  public static final int userEmailTitle = 2131297014;

  public static final int userEmailValue = 2131297015;

  public static final int userIcon = 2131297016;

  public static final int userInfoTitleLabel = 2131297017;

  public static final int userNameTitle = 2131297018;

  public static final int userNameValue = 2131297019;

  public static final int userSettingLabel = 2131297020;

  /**
   * videoPlayerView and videoPreviewCL come before video_decoder_gl_surface_view because the
   * capital 'P' (80) is below the underscore (95). Between the first two, 'l' (108) is below 'r'
   * (114).
   */
  public static final int videoPlayerView = 2131297021;

  public static final int videoPreviewCL = 2131297022;

  public static final int video_decoder_gl_surface_view = 2131297023;

  public static final int view = 2131297024;

  public static final int view_offset_helper = 2131297025;

  public static final int visible = 2131297026;

  public static final int webView = 2131297027;

  public static final int when_playing = 2131297028;

  public static final int withText = 2131297029;

  public static final int withinBounds = 2131297030;

  /**
   * wrap comes before wrap_content as its prefix. writeCommentBtn follows them because wra and wri
   * split on 'a' (97) against 'i' (105).
   */
  public static final int wrap = 2131297031;

  public static final int wrap_content = 2131297032;

  public static final int writeCommentBtn = 2131297033;

  public static final int writeCommentTitleLabel = 2131297034;

  public static final int zero_corner_chip = 2131297035;

  /**
   * Last field, at position 780 with value 2131297036, so the class holds 781 constants. A field
   * added after it would take 2131297037. The int maximum, 2147483647, is 16186611 above this
   * value, so many more gap-free values would still fit without overflow.
   */
  public static final int zoom = 2131297036;
}
