/*
 * Supplies all on-screen text for the game, plus two language-dependent images, through public
 * static fields that the static initializer fills once when the class is first used. The
 * initializer reads the device locale and maps its first two letters to one of five language
 * indexes. It then loads the matching images and runs one switch branch, which builds local arrays
 * and strings and assigns them to the shared fields. Callers read the arrays by position, so the
 * order of entries inside each table is what keeps the languages in step with each other.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * All members are static and there is no instance state, so the class acts as a lookup table
 * chosen by locale. The static block runs once, on the first access to any field or getter. The
 * locale seen at that moment therefore fixes the language for every later read in the same run.
 */
public class GameText {
  /**
   * The single-string labels from here down to mainMenuTitle are each assigned once by the chosen
   * switch branch, and every branch sets this same group, so none is left null after
   * initialization. The fields are public and not final, so any class can still overwrite one at
   * runtime and change the text for everyone.
   */
  public static String titleLabel;
  /**
   * Holds "x " with a trailing space in all five languages, so a multiplier value can be appended
   * straight after it without extra spacing.
   */
  public static String multiplierLabel;
  public static String totalComboScoreLabel;
  public static String lockedLabel;
  public static String loadingEllipsisText;
  public static String howToPlayTitle;
  public static String highScoresTitle;
  public static String highScoreLabel;
  public static String bestComboLabel;
  public static String balloonBurstLabel;
  public static String quitConfirmTitle;
  public static String optionsTitle;
  public static String aboutTitle;
  public static String selectRiderTitle;
  public static String selectLevelTitle;
  /**
   * These two labels form one sentence as a pair. English splits it as " out of " and " goals
   * completed". French moves the whole middle phrase into outOfText and reduces goalsCompletedText
   * to a full stop. Change the two together, because the words can sit in either piece depending
   * on the language.
   */
  public static String goalsCompletedText;
  public static String outOfText;
  public static String careerModeText;
  /**
   * unlockLevelText ends with a trailing space in every language ("with ", "mit ", "con ", "avec
   * "), so whatever is concatenated after it reads as a separate word.
   */
  public static String unlockLevelText;
  public static String levelGoalsTitle;
  public static String scoreboardTitle;
  /**
   * scoreLabel and the three high-score labels above end in the same "$&2" token in every
   * language. Keep that suffix exactly as written when retranslating, so the text stays in the
   * same format as its counterparts.
   */
  public static String scoreLabel;
  /**
   * The multipliers in these balloon labels (0.5x, 1x, 2x) repeat the values listed in
   * balloonHint, so if one set of numbers changes, the other must change too.
   */
  public static String greenBalloonLabel;
  public static String yellowBalloonLabel;
  public static String redBalloonLabel;
  /**
   * This label and tricksLandedLabel, runBestComboLabel and comboScoreLabel all begin with "$ $"
   * and end with "$&2" in every branch. scoreLabel has no such prefix, so these four are not
   * interchangeable with it.
   */
  public static String totalScoreLabel;
  /**
   * Begins with a space in every language (" tricks", " Trucos", " Figures", " trick"), so it can
   * follow a number directly.
   */
  public static String tricksSuffix;
  public static String tricksLandedLabel;
  public static String runBestComboLabel;
  public static String comboScoreLabel;
  public static String resetCareersTitle;
  public static String confirmTitle;
  public static String allLevelsUnlockedText;
  public static String nextLevelUnlockedText;
  public static String nothingUnlockedText;
  /**
   * The two headers start with "&2" and end with "$ $", and noneCompletedText ends with "$". Every
   * branch keeps that shape, so the completed and not-completed sections match in layout whatever
   * the language.
   */
  public static String completedHeader;
  public static String noneCompletedText;
  public static String notCompletedHeader;
  public static String addStatPointsTitle;
  /**
   * Uses the same "n10_" tag as the first entry of levelGoalLabels and levelGoalDetails. Keep the
   * prefix when editing so the header lines up with those tables.
   */
  public static String levelGoalsMenuHeader;
  public static String pressAnyKeyText;
  public static String loadingText;
  public static String offTheHookText;
  public static String tubularText;
  public static String ouchText;
  /**
   * Ends with a space in every language, so a following word or value is separated from it.
   */
  public static String collectedPrefix;
  /**
   * The three balloon messages are whole sentences, unlike collectedPrefix, which is a fragment
   * meant to be joined to other text.
   */
  public static String redBalloonCollectedText;
  public static String yellowBalloonCollectedText;
  public static String greenBalloonCollectedText;
  public static String pointsLeftText;
  public static String mainMenuTitle;
  /**
   * Seven entries in a fixed order in each language: career, quick play, balloon burst, how to
   * play, high scores, options, quit. The order, not the wording, is what ties an index to a menu
   * action.
   */
  public static String [] menuItems;
  /**
   * Twenty entries that are word-for-word identical in all five branches. Indexes 2, 3 and 4 all
   * read "Ollie", and indexes 16 to 19 are empty strings, so the array length and positions must
   * stay as they are even though some slots show nothing.
   */
  public static String [] trickNames;
  /**
   * goalTitles and goalDescriptions each hold 21 entries in the same order in every language. A
   * description is a longer form of the title at the same index, starting with "-", so the two
   * arrays must be edited in parallel.
   */
  public static String [] goalTitles;
  public static String [] goalDescriptions;
  /**
   * Six level names and six descriptions, kept parallel, so levelDescriptions[i] describes
   * levelNames[i].
   */
  public static String [] levelNames;
  public static String [] levelDescriptions;
  /**
   * In the languages that list them, the balloon hint gives the multipliers (green 0.5x, yellow
   * 1.0x, red 2.0x) as separate "$"-split lines after a "$ $" gap.
   */
  public static String comboHint;
  public static String balloonHint;
  /**
   * Six help pages and six titles in the same order. Each page opens with "&2" and a heading
   * matching the title at that index, followed by a "$ $" gap before the body.
   */
  public static String [] helpPages;
  public static String [] helpTitles;
  /**
   * Index 0 is always the refusal ("don't quit") and index 1 the confirmation, in every language;
   * the selection logic depends on that order rather than on the words.
   */
  public static String [] quitOptions;
  /**
   * Starts with "&3" in every language, followed by the heading and a "$ $" gap before the message
   * body.
   */
  public static String congratsMessage;
  /**
   * Ends with "Version " (or "Versión ") and a trailing space in every branch, so a version number
   * can be appended directly. Its "$" separators split it into several short lines.
   */
  public static String versionTitle;
  /**
   * Starts with "$ $" in every language, so the credits begin after a blank gap. The English copy
   * uses many more "$ $" breaks than the others, so its line count differs from the other
   * languages.
   */
  public static String creditsText;
  /**
   * Seven riders, and the names are the same in every language. careerRiderNames repeats these
   * seven in the same order.
   */
  public static String[] riderNames;
  /**
   * Six stat names in a fixed order (jump, hangtime, turning, rail, manual, landing in English),
   * matched by index across languages.
   */
  public static String[] statNames;
  /**
   * Each entry carries a row tag: "n10_" through "n14_" for labels and "n10_" through "n17_" for
   * details, with a final "s19_ " entry in both. In English, the labels describe doing as many
   * tricks as possible in 3 minutes, and the details describe collecting coloured balloons for
   * multipliers.
   */
  public static String[] levelGoalLabels;
  public static String[] levelGoalDetails;
  /**
   * The first entry of each menu, tagged "n00_", holds the menu title. The "s"-tagged entries hold
   * the choices, numbered s01 to s06 for pause and s10 to s11 for sound. Keep the tags intact when
   * translating.
   */
  public static String[] pauseMenuItems;
  public static String[] soundMenuItems;
  /**
   * Two entries, "on" at index 0 and "off" at index 1, in every language.
   */
  public static String[] vibrationOptions;
  /**
   * Four slots in which indexes 0 and 1 are null in every branch; only indexes 2 (reset) and 3
   * (about) carry text. Any code that draws this array must supply or skip the first two.
   */
  public static String[] optionsMenuItems;
  /**
   * Eight entries: the seven riders in the same order as riderNames, then an "all careers" entry
   * at index 7.
   */
  public static String[] careerRiderNames;
  /**
   * Same order as quitOptions: decline at index 0, confirm at index 1.
   */
  public static String[] resetOptions;
  /**
   * Five entries: the four letters W, A, K, E in quotes, then the superbonus label at index 4.
   */
  public static String[] wakeLabels;

  /**
   * Blank final, assigned exactly once in the static block. It is null whenever loading the image
   * threw.
   */
  private final static Image selectBackImage;
  /**
   * Set alongside selectBackImage in the same try block, so a failure loading the first image also
   * leaves this one null.
   */
  private final static Image pauseImage;

  static {
    // 0 = German, 1 = English, 2 = Spanish, 3 = French, 4 = Italian
    int langIndex = 1;
    // Used only to build the localized image path. It stays "en" unless the substring step below
    // succeeds.
    String language = "en";

    // Any exception in this block is swallowed and the defaults stand. A device without the
    // property returns null and toLowerCase throws. A locale shorter than two characters makes
    // substring throw before language is reassigned.
    try {
      // The MIDP locale property usually looks like "en-US" or "fr-CA", with the language code in
      // the first two characters.
      String locale = System.getProperty("microedition.locale");
      // Lower-casing makes the comparison below match upper-case values as well, so "DE-DE"
      // becomes "de-de".
      locale = locale.toLowerCase();
      // Keeps only the language code. For example "fr-CA" gives "fr", and the chain below sets
      // langIndex 3. "pt-BR" gives "pt", which matches no branch: langIndex stays 1 while language
      // holds "pt".
      language = locale.substring(0, 2);
      // There is no test for "en" because the English index is already the default.
      if (language.equals("de"))
        langIndex = 0;      
      else if (language.equals("es"))
        langIndex = 2;
      else if (language.equals("fr"))
        langIndex = 3;
      else if (language.equals("it"))
        langIndex = 4;
    } catch (Exception ex) { }

    // Locals are needed because a blank static final must be definitely assigned exactly once.
    // Assigning the fields inside the try would leave them unassigned on the catch path, and the
    // code would not compile.
    Image asi = null;
    Image pi = null;

    // Image.createImage throws when the resource is missing. The empty catch leaves both locals
    // null, and the game continues without the images.
    try {
      // The four non-English indexes build the path from language, so "es" loads
      // "/selectback_es.png". The English index uses a fixed path instead, which is why an
      // unlisted code such as "pt" never produces a lookup for "/selectback_pt.png".
      if (langIndex == 2 || langIndex == 4 || langIndex == 0 || langIndex == 3)
        asi = Image.createImage("/" + "selectback" + "_" + language + ".png");
      else
        asi = Image.createImage("/selectback_en.png");

      // Spanish and Italian share "/pausa.png". German, French and the English default all load
      // "/pause.png". This choice does not use the language string.
      if (langIndex == 2 || langIndex == 4)
        pi = Image.createImage("/" + "pausa" + ".png");
      else
        pi = Image.createImage("/pause.png");
    } catch (Exception ex) { }

    // These are the single assignments of the two finals. They run after the try so they happen on
    // every path, including after a swallowed exception.
    selectBackImage = asi;
    pauseImage = pi;

    // langIndex can only be 0 to 4 here. Index 1 and any other value go to the shared case
    // 1/default branch at the end.
    switch (langIndex) {
    // The braces give this case its own scope. Case 4 declares locals with the same i-prefixed
    // names, and without a block the two sets would clash inside the single switch body and fail
    // to compile.
    case 0: {
      // German menu entries. Each local array below is built in full before any shared field is
      // assigned.
      String iMenuItems[] = {"Karriere","SCHNELLSPIEL","Ballon platzen","SO GEHT’S","High Scores","Optionen","Beenden"};//#d German
      String iTrickNames[] = {"Manual Tail","Manual Nose","Ollie","Ollie","Ollie","Nose Grab","Tail Grab","Method","Indy","Front Flip","360","ScareCrow","Slim Chance","Tantrum","50/50 Grind","Back 50/50","","","","",};//#d German
      String iGoalTitles[] = {"W.A.K.E holen","Voller Rail-Grind","4000pt Combo","7000pt Combo","PRO score","HIGH score","SICK score","Front Flip von Wake","Alligator ausweichen","Double Combo","Quad Combo","Superbonus holen","Auf Rail springen","Sprung 4 Fishermen","Doppel-Tantrum","30 Tricks absolvieren","10000pt Combo mit Rail","Nicht aussteigen","Dreifach-Tantrum","Sprung über 3 Tubers","10-Sekunden-Manual",};//#d German
      String iGoalDesc[] = {"-W.A.K.E holen","-Vollen Rail-Grind absolvieren","-Combo mit mind. 4000pt absolvieren","-Combo mit mind. 7000pt absolvieren","-PRO score","-HIGH score","-SICK score","-Front Flip über Welle ausführen","-Alligator ausweichen","-Double Combo","-Quad Combo","-Superbonus holen","-Auf Rail springen u. Grind starten","-Sprung 4 Fishermen","-Doppel-Tantrum","-30 Tricks absolvieren","-10000pt Combo mit Rail","-Nicht während Lauf aussteigen","-Dreifach-Tantrum","-Sprung über 3 Tubers","-Manual für mind. 10 Sek.",};//#d German
      String iLevelNames[] = {"Lake Tahoe","The Delta","Hong Kong","Lake Powell","The Bayou","Sausalito",};//#d German
      String iLevelDescriptions[] = {"Der Winter ist zu Ende. Nun kann der Spaß auf den tiefen Seen im Hochgebirge beginnen. Umgeben von schneebedeckten Gipfeln u. dunklen Tannen ist Lake Tahoe einer schönsten. Das Wasser ist glasklar, man kann bis zu 23 Meter tief sehen.","An Flussmündungen ist das Wasser manchmal etwas trüb, aber diese ruhigen, seichten Stellen sind bei Wassersportlern sehr beliebt.","Hongkong war früher eine britische Kolonie … aber was soll's? Uns interessiert nur das Wasser, richtig? Hier ist viel los. Es ist Nacht und das Wasser ist angenehm kühl. Gleite zum Restaurant-Boot oder zu einer der Dschunken.","Es ist Sommer und die Sonne lacht! Nimm dein Boot und das Board und nichts wie nach Lake Powell. Kümmer dich nicht um die Urlauber, die wollen dir nur den Weg versperren. Dreh eine Runde um den See und mach ein bisschen Wirbel.","Ah, der Süden: Spanisches Moos, Alligatoren und Shrimps. Gibt es etwas besseres für Wakeboarding? (Wasser wie Butter, nette Wellen und im Hintergrund spielt ein Banjo …)","Diese kleinen Hafenstadt unweit von San Francisco dient einheimischen Pendlern und walbeobachtenden Touristen als Ausgangspunkt. Im Wasser triffst du auf Segelbote und Haie.",};//#d German
      String iComboHint = "Du hast 3 Minuten, um eine Combo aus deinen besten Tricks zusammenzustellen.";//#d German
      String iBalloonHint = "Sammel Ballons, um die Punkte für Tricks zu vervielfachen!$ $Grün = 0.5x$Gelb = 1.0x$Rot = 2.0x";//#d German
      String iHelpPages[] = {"&2SPIELMODI$ $Karriere:$Jeder Rider muss die Ziele erreichen, um Level zu entsperren u. mehr Punkte zu bekommen.$ $SCHNELLSPIEL:$Sammel in einem entsperrten Level in 3 Minuten so viele Punkte wie möglich.$ $Ballon platzen:$Sammel in 3 Minuten so viele Punkte wie möglich und erziel Bonuspunkte für geplatzte Ballons.","&2STEUERN$ $Rechts/Links = Bewegen$0 = Ollie (SPRUNG)$1-9 = Lufttrick$* = Manual wechseln$# = Grinds wechseln","&2Lufttricks$ $Lufttricks sind nur in der Luft möglich. Zum Abheben eine Zahl zwischen 1 - 9 drücken. Versuche mehrere Lufttricks vor dem Landen!$ $1 = Method$2 = Front Flip$3 = Nose Grab$4 = Scarecrow$5 = Spin$6 = Tantrum$7 = Indy$8 = Slim Chance$9 = Tail Grab","&2Manuals$ $* = Manual wechseln$Links/Rechts = Move$Hoch/Runter = Balancieren$0 = Ollie$ $Zum Ausführen eines Manual im Wasser Taste * drücken. Messlatte darf nicht oberstes Ende erreichen, sonst kippst du um. Zum Beenden von Manual Markierung ganz nach unten absinken lassen oder Ollie ausführen. Um zum Nose Manual zu wechseln, erneut auf * drücken. Mit Manuals kannst du Lufttricks kombinieren und  mehr Punkte gewinnen.","&2RAILS$ $# = Grinds wechseln$Links/Rechts = Balancieren$0 = Ollie$ $Vor Rail stellen und Grinds starten. Anzeige darf die Spitzenwerte rechts und links nicht erreichen, sonst kippst du um. Je länger der Grind, umso leichter gerätst du aus dem Gleichgewicht. Der Grind wird am Ende der Rail oder durch einen Ollie beendet. Zum Wechseln zu 50/50-Grind erneut # drücken. Mit Grinds kannst du Tricks verbinden.","&2Punkte$ $Die meisten Punkte gibt es, wenn du Tricks zu Kombinationen verbindest. Jeder Trick in einer Combo erhöht den Multiplikator. Verbinde Lufttricks mit Manuals und Grinds. Achte auf den Combo-Zähler unter deiner Punktzahl in der oberen linken Ecke.",};//#d German
      String iHelpTitles[] = {"SPIELMODI","STEUERN","Lufttricks","MANUALS","RAILS","Punkte",};//#d German
      String iQuitOptions[] = {"Nicht beenden","Beenden"};//#d German
      String iCongratsMessage = "&3Herzlichen Glückwunsch!$ $Du hast es geschafft und bist auf dem Höhepunkt deiner Wakeboarding-Karriere! Übertriff deinen Rekord in den Modi 'Schnellspiel' und 'Ballon platzen'!";//#d German
      String iVersionTitle = "Wakeboarding Unleashed$mit$Shaun Murray$ $Version ";//#d German
      String iCreditsText = "$ $Kundendienst:$E-Mail-Adresse: help@publisher.example Mitherausgeber: Bluewater Games Co. u. Pocketline Media Co. Entwickelt von: Harborlight Studio, Motorola E398 Version: Copperfield Works (c) 2003 Bluewater Games Co. u. verbundenen Unternehmen. Alle Rechte vorbehalten. Bluewater Games ist eine eingetragene Marke u. Wakeboarding Unleashed ist eine Marke von Bluewater Games Co., u. verbundenen Unternehmen. Shaun Murray ist eine Marke von Shaun Murray. Alle anderen Marken u. Handelsnamen sind Eigentum der entsprechenden Besitzer.";//#d German
      String iRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright",};//#d German
      String iStatNames[] = {"Sprung","Hangtime","Drehung","Rail","Manual","Landung",};//#d German
      // The row tags run n10 to n14, then s19, matching the tags used in the other languages. Only
      // the text after each tag is translated.
      String iLevelGoalLabels[] = {"n10_Level-Ziele","n11_ ","n12_So viele ","n13_Tricks wie ","n14_möglich in 3 Minuten","s19_ ",};//#d German
      String iLevelGoalDetails[] = {"n10_Level-Ziele","n11_ ","n12_Absolviere","n13_Tricks und","n14_sammel farbige","n15_Ballons für","n16_höhere","n17_Multiplikatoren","s19_ ",};//#d German
      String iPauseMenuItems[] = {"n00_Menü Pause","s01_WEITER","s02_Ziele anzeigen","s03_Lauf beenden","s04_Wiederholen","s05_Ton","s06_STEUERN",};//#d German
      String iSoundMenuItems[] = {"n00_Menü Ton","s10_Ton ein","s11_Ton aus",};//#d German
      String iVibrationOptions[] = {"Vibration ein","Vibration aus",};//#d German
      // As in every branch, slots 0 and 1 are null and only reset and about are translated.
      String iOptionsMenuItems[] = {null,null,"Zurücksetzen","INFO",};//#d German
      String iCareerRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright","Alle Karrieren",};//#d German
      String iResetOptions[] = {"Nicht zurücksetzen","Zurücksetzen",};//#d German
      String iWakeLabels[] = {"'W'","'A'","'K'","'E'","Superbonus",};//#d German

      // Assigning an array gives the field the same array object, not a copy. Writing into
      // menuItems[i] later changes the text that the rest of the run reads.
      menuItems = iMenuItems;
      trickNames = iTrickNames;
      goalTitles = iGoalTitles;
      goalDescriptions = iGoalDesc;
      levelNames = iLevelNames;
      levelDescriptions = iLevelDescriptions;
      riderNames = iRiderNames;
      statNames = iStatNames;
      comboHint = iComboHint;
      balloonHint = iBalloonHint;
      quitOptions = iQuitOptions;
      helpTitles = iHelpTitles;
      helpPages = iHelpPages;

      // The long texts are assigned separately from the arrays. They are plain strings, so each
      // field simply points to the literal built above.
      congratsMessage = iCongratsMessage;
      versionTitle = iVersionTitle;
      creditsText = iCreditsText;

      // Both level-goal tables change together so their tags and row counts stay matched within
      // the chosen language.
      levelGoalLabels = iLevelGoalLabels;
      levelGoalDetails = iLevelGoalDetails;

      pauseMenuItems = iPauseMenuItems;
      soundMenuItems = iSoundMenuItems;
      vibrationOptions = iVibrationOptions;
      optionsMenuItems = iOptionsMenuItems;

      careerRiderNames = iCareerRiderNames;
      resetOptions = iResetOptions;

      wakeLabels = iWakeLabels;

      // The scalar labels are assigned directly as literals, with no local stage, because nothing
      // else depends on them during initialization.
      titleLabel = "Titel";//#d German
      multiplierLabel = "x ";//#d German
      totalComboScoreLabel = "Combo-Punkte (gesamt)";//#d German
      lockedLabel = "Gesperrt";//#d German
      loadingEllipsisText = "Laden...";//#d German
      howToPlayTitle = "SO GEHT’S";//#d German
      highScoresTitle = "High Scores";//#d German
      highScoreLabel = "High score:$&2";//#d German
      bestComboLabel = "Beste Combo:$&2";//#d German
      balloonBurstLabel = "Ballon platzen:$&2";//#d German
      quitConfirmTitle = "Wirklich beenden?";//#d German
      optionsTitle = "Optionen";//#d German
      aboutTitle = "INFO";//#d German
      selectRiderTitle = "Rider auswählen";//#d German
      selectLevelTitle = "Level auswählen";//#d German
      // In German, the count words are split as " von " for outOfText and " Zielen erreicht" for
      // goalsCompletedText, which is the same split as English.
      goalsCompletedText = " Zielen erreicht";//#d German
      outOfText = " von ";//#d German
      careerModeText = "im Karriere-Modus.";//#d German
      unlockLevelText = "Level entsperren mit ";//#d German
      levelGoalsTitle = "Level-Ziele";//#d German
      scoreboardTitle = "Punktestand";//#d German
      scoreLabel = "Punkte:$&2";//#d German
      greenBalloonLabel = "Grün (0.5x)";//#d German
      yellowBalloonLabel = "Gelb (1x)";//#d German
      redBalloonLabel = "Rot (2x)";//#d German
      totalScoreLabel = "$ $Gesamtpunkte:$&2";//#d German
      tricksSuffix = " tricks";//#d German
      tricksLandedLabel = "$ $Absolvierte Tricks:$&2";//#d German
      runBestComboLabel = "$ $Beste Combo:$&2";//#d German
      comboScoreLabel = "$ $Combo-Punkte:$&2";//#d German
      resetCareersTitle = "Karieren zurücksetzen";//#d German
      confirmTitle = "Ganz sicher?";//#d German
      allLevelsUnlockedText = "$&3Alle Levels$&3entsperrt!";//#d German
      nextLevelUnlockedText = "$&3Nächstes Level$&3entsperrt!";//#d German
      nothingUnlockedText = "$&3Keine neuen Levels$&3entsperrt";//#d German
      completedHeader = "&2Abgeschlossen:$ $";//#d German
      noneCompletedText = "Nichts!$";//#d German
      notCompletedHeader = "&2Nicht abgeschlossen:$ $";//#d German
      addStatPointsTitle = "Höhere Punkte hinzufügen";//#d German
      levelGoalsMenuHeader = "n10_Level-Ziele";//#d German
      pressAnyKeyText = "Beliebige Taste drücken";//#d German
      loadingText = "Laden";//#d German
      offTheHookText = "Das ging noch mal gut!";//#d German
      tubularText = "Cool!";//#d German
      ouchText = "Aua!";//#d German
      collectedPrefix = "geholt ";//#d German
      redBalloonCollectedText = "Roten Ballon geholt!";//#d German
      yellowBalloonCollectedText = "Gelben Ballon geholt!";//#d German
      greenBalloonCollectedText = "Grünen Ballon geholt!";//#d German
      pointsLeftText = "Noch Punkte";//#d German
      mainMenuTitle = "Hauptmenü";//#d German

      // Without this break, execution would fall into case 2, and the Spanish text would replace
      // every German value just set.
      break;
    }
    // There are no braces here; the s-prefixed local names are unique within the switch, so they
    // are legal in the shared scope.
    case 2:
      // Spanish menu entries, in the same seven-slot order as the other languages.
      String sMenuItems[] = {"Carrera","Juego Rápido","Explosión de globos","Cómo Jugar","Récords","Opciones","Salir",};//#d Spanish
      String sTrickNames[] = {"Manual Tail","Manual Nose","Ollie","Ollie","Ollie","Nose Grab","Tail Grab","Method","Indy","Front Flip","360","ScareCrow","Slim Chance","Tantrum","50/50 Grind","Back 50/50","","","","",};//#d Spanish
      String sGoalTitles[] = {"Recoge W.A.K.E.","Haz un grind completo","4000pt combo","7000pt combo","Puntaje PRO","Puntaje ALTO","Puntaje LOCO","Front flip siguiendo un wake","No le pegues a los caimanes","Haz un combo doble","Haz un combo cuádruple","Cobra un superbonus","Salta sobre el \"rail\"","Salta sobre 4 pescadores","Haz un tantrum doble","Realiza más de 30 trucos","10000pt combo con rail","No te arriesgues","Haz un tantrum triple","Salta sobre 3 tubers","Manual durante 10 segundos",};//#d Spanish
      String sGoalDesc[] = {"-Recoge las letras W.A.K.E.","-Haz un grind completo","-Haz un combo de 4.000 pt","-Haz un combo de 7.000 pt","-Puntaje PRO","-Puntaje ALTO","-Puntaje LOCO","-Haz un front flip","-No le pegues a los caimanes","-Haz un combo doble","-Haz un combo cuádruple","-Cobra un superbonus","-Haz un grind","-Salta sobre 4 pescadores","-Haz un tantrum doble","-Realiza más de 30 trucos","-10000pt combo con rail","-No te arriesgues durante la corrida","-Haz un tantrum triple","-Salta sobre 3 tubers","-Haz un manual 10 segundos",};//#d Spanish
      String sLevelNames[] = {"Lake Tahoe","The Delta","Hong Kong","Lake Powell","The Bayou","Sausalito",};//#d Spanish
      String sLevelDescriptions[] = {"La temporada de invierno ha terminado y los lagos más altos y profundos entran en juego. Rodeado por montañas nevadas y pinos, el lago Tahoe tiene un agua tan pura y cristalina que puedes ver a 20 metros de profundidad.","El agua se vuelve turbia al alcanzar el mar, pero esta zona tranquila es una de las mejores para los deportes acuáticos.","Hong Kong fue parte del territorio Británico... ¿y a quién le importa? Lo que queremos es diversión. Ésta es una zona muy concurrida. Por la noche, el agua fría es perfecta para el deporte. Haz un grind a lo largo del restaurante flotante o relájate en los botes.","Ha llegado el verano. Dirígete al lago Powell con la lancha y la tabla y dale caña. No te preocupes por los turistas, sólo quieren molestar. Así que date una vuelta por el lago y dales caña a los domingueros.","El caluroso sur: Marisco, caimanes y sol. ¿Qué más podemos pedir? Agua en calma, una buena estela y alguien tocando el banjo para marcar el ritmo.","Este pequeño puerto frente a San Francisco es utilizado por viajeros que cruzan la bahía y turistas que acuden a ver ballenas. Los veleros y tiburones te harán compañía.",};//#d Spanish
      String sComboHint = "Tienes 3 minutos para hacer la mejor combinación de trucos que puedas.";//#d Spanish
      String sBalloonHint = "Recoge globos para multiplicar los puntos conseguidos con trucos.$ $Verde = 0.5x$Amarillo = 1.0x$Rojo = 2.0x";//#d Spanish
      // The Spanish controls page lists "D-Pad" for ollie where the English page lists key 0. The
      // text here is whatever the translation holds, independent of the actual key handling.
      String sHelpPages[] = {"&2Modos De Juego$ $Carrera:$Completa los objetivos con cada personaje para desbloquear niveles y aumentar las estadísticas.$ $Juego Rápido:$Juega en cualquier nivel y gana todos los puntos que puedas en 3 minutos.$ $Explosión de globos:$Juega en cualquier nivel, gana todos los puntos que puedas y haz explotar globos para conseguir más puntos.","&2Controles$ $Izq./Der. = Moverse$D-Pad = Ollie (saltar)$1-9 = Truco aéreo$* = Cambiar manual$# = Cambiar grind","&2Aéreos$ $Los trucos aéreos se ejecutan en el aire con las teclas 1-9.Puedes hacer varios antes de aterrizar.$ $1 = Method$2 = Front Flip$3 = Nose Grab$4 = Scarecrow$5 = Spin$6 = Tantrum$7 = Indy$8 = Slim Chance$9 = Tail Grab","&2Manual$ $* = Cambiar manual$Izq./Der. = Moverse$Arriba/Abajo = Equilibrio$0 = Ollie$ $Para hacer un manual en el agua, pulsa la tecla *. No dejes que el indicador llegue arriba o te caerás. Para dejar de hacer el manual, deja que el indicador llegue abajo o haz un ollie. Para cambiar a un nose manual, vuelve a pulsar *. El manual permite enlazar combos de trucos aéreos y conseguir más puntos.","&2Rails$ $# = Cambiar grind$Izq./Der. = Equilibrio$0 = Ollie$ $Alinéate con un rail para hacer un grind. No dejes que el indicador llegue a los extremos o te caerás. Cuanto más largo sea el grind, más difícil será mantener el equilibrio. Puedes recorrer el rail entero o hacer un ollie para salir. Para cambiar a un back 50/50 grind, vuelve a pulsar #. Los grinds permiten enlazar trucos.","&2Puntuación$ $El mejor modo de conseguir muchos puntos es enlazar los trucos. Cada truco se añade al multiplicador. Usa el modo manual y grinds para enlazar trucos aéreos. Atento al medidor de combo que se encuentra bajo la puntuación en la esquina izquierda.",};//#d Spanish
      String sHelpTitles[] = {"Modos De Juego","Controles","Aéreos","Manual","Rail Tricks","Puntuación",};//#d Spanish
      String sQuitOptions[] = {"No, no salir","Sí, salir"};//#d Spanish
      String sCongratsMessage = "&3¡Felicidades!$ $Has llegado a la cima como maestro del wakeboarding. Intenta batir tu récord en los modos Juego rápido y Explosión de globos.";//#d Spanish
      String sVersionTitle = "Wakeboarding Unleashed$featuring$Shaun Murray$ $Versión ";//#d Spanish
      String sCreditsText = "$ $Servicio al cliente:$Envía un mensaje a help@publisher.example Coeditado por:Bluewater Games Co. y Pocketline Media Co. Desarrollado por:Harborlight Studio, Versión Motorola E398: Copperfield Works (c) 2003 Bluewater Games Co. y sus afiliados. Reservados todos los derechos. Bluewater Games es una marca registrada y Wakeboarding Unleashed es una marca de Bluewater Games Co. y sus afiliados. Shaun Murray es una marca de Shaun Murray. El resto de marcas pertenecen a sus respectivos propietarios.";//#d Spanish
      String sRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright",};//#d Spanish
      String sStatNames[] = {"Saltar","Hangtime","Volver","Rail","Manual","Aterrizaje",};//#d Spanish
      String sLevelGoalLabels[] = {"n10_Objetivos nivel","n11_ ","n12_Haz todos","n13_los trucos que","n14_puedas en 3 min.","s19_ ",};//#d Spanish
      String sLevelGoalDetails[] = {"n10_Objetivos nivel","n11_ ","n12_Haz trucos y","n13_recoge globos","n14_de distintos","n15_colores para","n16_conseguir","n17_multiplicadores.","s19_ ",};//#d Spanish
      String sPauseMenuItems[] = {"n00_Menú Pausa","s01_Continuar","s02_Ver objetivos","s03_Terminar partida","s04_Reintentar","s05_Sonidos","s06_Controles",};//#d Spanish
      String sSoundMenuItems[] = {"n00_Menú Sonido","s10_Con sonido","s11_Sin sonido",};//#d Spanish
      String sVibrationOptions[] = {"Vibración: On","Vibración: Off",};//#d Spanish
      String sOptionsMenuItems[] = {null,null,"Restablecer","Acerca De",};//#d Spanish
      String sCareerRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright","Todas las carreras",};//#d Spanish
      String sResetOptions[] = {"No restablecer","Restablecer",};//#d Spanish
      String sWakeLabels[] = {"'W'","'A'","'K'","'E'","Superbonus",};//#d Spanish

      // Same assignment order as the German branch, pointing every shared array field to the
      // Spanish locals.
      menuItems = sMenuItems;
      trickNames = sTrickNames;
      goalTitles = sGoalTitles;
      goalDescriptions = sGoalDesc;
      levelNames = sLevelNames;
      levelDescriptions = sLevelDescriptions;
      riderNames = sRiderNames;
      statNames = sStatNames;
      comboHint = sComboHint;
      balloonHint = sBalloonHint;
      quitOptions = sQuitOptions;
      helpTitles = sHelpTitles;
      helpPages = sHelpPages;

      congratsMessage = sCongratsMessage;
      versionTitle = sVersionTitle;
      creditsText = sCreditsText;

      levelGoalLabels = sLevelGoalLabels;
      levelGoalDetails = sLevelGoalDetails;

      pauseMenuItems = sPauseMenuItems;
      soundMenuItems = sSoundMenuItems;
      vibrationOptions = sVibrationOptions;
      optionsMenuItems = sOptionsMenuItems;

      careerRiderNames = sCareerRiderNames;
      resetOptions = sResetOptions;

      wakeLabels = sWakeLabels;

      // From here the Spanish single labels replace nothing, because only one branch ever runs per
      // initialization.
      titleLabel = "Título";//#d Spanish
      multiplierLabel = "x ";//#d Spanish
      totalComboScoreLabel = "Punt. total de combos";//#d Spanish
      lockedLabel = "Bloqueado";//#d Spanish
      loadingEllipsisText = "Cargando...";//#d Spanish
      howToPlayTitle = "Cómo Jugar";//#d Spanish
      highScoresTitle = "Récords";//#d Spanish
      highScoreLabel = "Récord:$&2";//#d Spanish
      bestComboLabel = "Mejor combo:$&2";//#d Spanish
      balloonBurstLabel = "Explosión de globos:$&2";//#d Spanish
      quitConfirmTitle = "¿Salir?";//#d Spanish
      optionsTitle = "Opciones";//#d Spanish
      aboutTitle = "Acerca De";//#d Spanish
      selectRiderTitle = "Seleccionar personaje";//#d Spanish
      selectLevelTitle = "Seleccionar nivel";//#d Spanish
      goalsCompletedText = " objetivos completados";//#d Spanish
      outOfText = " de ";//#d Spanish
      careerModeText = " en el modo Carrera.";//#d Spanish
      unlockLevelText = "Desbloquear este nivel con ";//#d Spanish
      levelGoalsTitle = "Objetivos nivel";//#d Spanish
      scoreboardTitle = "Puntuaciones";//#d Spanish
      scoreLabel = "Punt. total:$&2";//#d Spanish
      greenBalloonLabel = "Verde (0.5x)";//#d Spanish
      yellowBalloonLabel = "Amarillo (1x)";//#d Spanish
      redBalloonLabel = "Rojo (2x)";//#d Spanish
      totalScoreLabel = "$ $Punt. total::$&2";//#d Spanish
      tricksSuffix = " Trucos";//#d Spanish
      tricksLandedLabel = "$ $Trucos:$&2";//#d Spanish
      runBestComboLabel = "$ $Mejor combo:$&2";//#d Spanish
      comboScoreLabel = "$ $Punt. combos:$&2";//#d Spanish
      resetCareersTitle = "Restablecer carreras";//#d Spanish
      confirmTitle = "¿Seguro?";//#d Spanish
      allLevelsUnlockedText = "$&3Todos los niveles$&3desbloqueados!";//#d Spanish
      nextLevelUnlockedText = "$&3Siguiente nivel$&3desbloqueado!";//#d Spanish
      nothingUnlockedText = "$&3Nada$&3desbloqueado";//#d Spanish
      completedHeader = "&2Completado:$ $";//#d Spanish
      noneCompletedText = "Nada!$";//#d Spanish
      notCompletedHeader = "&2Sin completar:$ $";//#d Spanish
      addStatPointsTitle = "Añadir estadísticas";//#d Spanish
      levelGoalsMenuHeader = "n10_Objetivos nivel";//#d Spanish
      pressAnyKeyText = "Pulsa cualquier tecla";//#d Spanish
      loadingText = "Cargando";//#d Spanish
      offTheHookText = "¡Increíble!";//#d Spanish
      tubularText = "!Fantástico!";//#d Spanish
      ouchText = "¡Ay!";//#d Spanish
      collectedPrefix = "recogida ";//#d Spanish
      redBalloonCollectedText = "¡Globo rojo!";//#d Spanish
      yellowBalloonCollectedText = "¡Globo amarillo!";//#d Spanish
      greenBalloonCollectedText = "¡Globo verde!";//#d Spanish
      pointsLeftText = " puntos faltan";//#d Spanish
      mainMenuTitle = "Menú Principal";//#d Spanish

      // Prevents fall-through into the French case 3.
      break;
    // Also unbraced; the f-prefixed locals keep the French names distinct from the Spanish ones.
    case 3:
      // French menu entries, seven in the fixed order.
      String fMenuItems[] = {"Carrière","Jeu Rapide","Éclatement de ballon","Comment Jouer","Meilleurs scores","Options","Quitter",};//#d French
      String fTrickNames[] = {"Manual Tail","Manual Nose","Ollie","Ollie","Ollie","Nose Grab","Tail Grab","Method","Indy","Front Flip","360","ScareCrow","Slim Chance","Tantrum","50/50 Grind","Back 50/50","","","","",};//#d French
      String fGoalTitles[] = {"Réunir lettres : W.A.K.E.","Grind du rail entier","4000 points combinés","7000 points combinés","Score de PRO","Score ÉLEVÉ","Score D'ENFER","Défaire front flip de sillage","Ne pas toucher alligators","Doubler une combo","Quadrupler une combo","Réunir le super-bonus","Sauter le rail","Sauter 4 pêcheurs","Faire un double tantrum","Atterrir après plus de 30 figures","10k pt combinés avec rail","Ne pas tomber en course","Faire un triple tantrum","Sauter sur 3 tubercules","Manual pendant 10 s",};//#d French
      String fGoalDesc[] = {"-Réunir lettres : W.A.K.E.","-Grind sur un rail entier","-Gagner 4000 pts combo min.","-Gagner 7000 pts combo min.","-Score de PRO","-Score ÉLEVÉ","-Score D'ENFER","-Réaliser un front flip aérien","-Ne pas toucher les alligators","-Doubler une combo","-Quadrupler une combo","-Réunir le super-bonus","-Sauter et grind sur la rampe","-Sauter 4 pêcheurs","-Faire un double tantrum","-Atterrir après plus de 30 figures","-10000 points combinés avec rail","-Ne pas tomber en course","-Faire un triple tantrum","-Sauter sur 3 tubercules","-Manual pendant 10 s",};//#d French
      String fLevelNames[] = {"Lac Tahoe","Le Delta","Hong Kong","Lac Powell","Le Bayou","Sausalito",};//#d French
      String fLevelDescriptions[] = {"L'hiver est fini. Profites-en pour t'éclater sur un des lacs le plus profond et le plus surélevé du monde. Entourées de montagnes enneigées et de sapins, les eaux du lac Tahoe sont si limpides qu'on peut voir jusqu'à 23 mètres de profondeur.","Elles sont plus troubles là où la rivière se jette dans la mer, mais restent un endroit du tonnerre pour les sports aquatiques.","Hong Kong est une ancienne colonie britannique, mais on s'en fiche ! Tout ce qu'on veut, c'est rider. Y a toujours plein de monde là-bas. C'est la nuit et l'eau froide est géniale pour rider. Réalise un boardslide le long du resto flottant ou squatte les bateaux en ruine.","Profites-en pour te dorer la pilule. Va au lac Powell en bateau, puis réalise un rip. Tant pis pour les touristes, ils ont qu'à pas être sur ton chemin. Tube quelques vagues et fais le tour du lac en bateau.","Le Sud profond : le paradis du wakeboarding ! Sa végétation et ses animaux sauvages vous couperont le souffle. Que demander de mieux à part un bon verre et de la bonne zique ?","Non loin de San Francisco, ce petit port maritime est visité par des touristes venus voir les baleines. Ici, vous devrez rider entre les voiliers et les requins !",};//#d French
      String fComboHint = "T'a 3 minutes pour enchaîner tes meilleures combos.";//#d French
      String fBalloonHint = "Pour multiplier tes points tricks, crève des ballons !";//#d French
      String fHelpPages[] = {"&2MODES DE JEU$ $Carrière :$Atteins les objectifs, débloque les niveaux et gagne des points de stat.$ $JEU RAPIDE :$T'as 3 minutes pour rider un max dans les niveaux débloqués.$ $Éclatement de ballon :$T'as 3 minutes pour rider un max dans les niveaux débloqués et gagner des bonus en crevant des ballons.","&2COMMANDES$ $Gch/Dr = Bouger$D-Pad = Ollie (saut)$1-9 = Trick aérien$* = Mode Manual$# = Mode Grind","&2Aériens$ $Attends d'être en l'air pour faire une figure aérienne en appuyant sur 1 à 9. Enchaîne les figures avant d'atterrir !$ $1 = Method$2 = Front Flip$3 = Nose Grab$4 = Scarecrow$5 = Spin$6 = Tantrum$7 = Indy$8 = Slim Chance$9 = Tail Grab","&2Manuals$ $* = Mode Manual$Gch/Dr = Bouger$Ht/Bas = Equilibre$0 = Ollie$ $Pour réaliser un manual sur l'eau, appuie sur la touche *. Attention à l'hauteur car tu pourrais vite te retrouver dans l'eau. Pour quitter mode Manual, attends que le compteur arrive tout en bas ou termine par un ollie. Pour être en manual avec le nose, réappuie sur *.$En manual, enchaîne tes figures aériennes pour gagner un max de points.","&2Rails$ $# = Mode Grind$Gch/Dr = Equilibre$0 = Ollie$ $Place-toi devant une rampe et grinde. Si le compteur arrive tout à gauche ou tout à droite, c'est la gamelle assurée, mec ! Plus le grind est long, plus c'est dur de rester en équilibre. Termine ton grind en atteignant le bout de la rampe ou en faisant un ollie. Pour un back 50/50 grind, réappuie sur #. Grinde pour enchaîner les figures.","&2Points$ $Pour être sûr d'accumuler un max de points, enchaîne les figures dans les combos. Grinde en manual pour enchaîner les figures aériennes dans une combo et multiplier les points. Pense à regarder le compteur de combos situé en haut à gauche, sous ton score.",};//#d French
      String fHelpTitles[] = {"Modes de Jeu","Commandes","Aériens","Manuals","Rails","Points",};//#d French
      String fQuitOptions[] = {"Ne pas quitter","Quitter"};//#d French
      String fCongratsMessage = "&3Bravo !$ $Tu t'en es sorti comme un vrai pro sur la vague. T'es au summum de ta gloire ! Essaie de battre ton meilleur score en modes Contre la montre et Ballons.";//#d French
      String fVersionTitle = "Wakeboarding Unleashed$featuring$Shaun Murray$ $Version ";//#d French
      String fCreditsText = "$ $Service client :$Envoyez vos mails à help@publisher.example Coéditeurs : Bluewater Games Co. et Pocketline Media Co. Développeurs : Harborlight Studio, Version Motorola E398: Copperfield Works (c) 2003 Bluewater Games Co. et ses affiliés. Tous droits réservés. Bluewater Games est une marque déposée et Wakeboarding Unleashed est une marque de Bluewater Games Co. et de ses affiliés. Shaun Murray est une marque de Shaun Murray. Toutes les autres marques et appellations commerciales sont la propriété de leurs détenteurs respectifs.";//#d French
      String fRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright",};//#d French
      String fStatNames[] = {"Saut","Hangtime","Virage","Rail","Manual","Atterrissage",};//#d French
      String fLevelGoalLabels[] = {"n10_Objectifs","n11_ ","n12_Accumule un max","n13_de figures","n14_en 3 minutes","s19_ ",};//#d French
      String fLevelGoalDetails[] = {"n10_Objectifs","n11_ ","n12_Crève des ","n13_ballons tout ","n14_en faisant ","n15_des figures ","n16_pour multiplier ","n17_les scores.","s19_ ",};//#d French
      String fPauseMenuItems[] = {"n00_Menu Pause","s01_Continuer","s02_Afficher objectifs","s03_Terminer course","s04_Réessayer","s05_Son","s06_Commandes",};//#d French
      String fSoundMenuItems[] = {"n00_Menu Son","s10_Son ON","s11_Son OFF",};//#d French
      String fVibrationOptions[] = {"Vibreur ON","Vibreur OFF",};//#d French
      String fOptionsMenuItems[] = {null,null,"Réinitialiser","À propos",};//#d French
      String fCareerRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright","Toutes carrières",};//#d French
      String fResetOptions[] = {"Ne pas réinitialiser","Réinitialiser"};//#d French
      String fWakeLabels[] = {"'W'","'A'","'K'","'E'","Super-bonus",};//#d French

      // Points the shared arrays to the French tables, in the same order used by the other
      // branches.
      menuItems = fMenuItems;
      trickNames = fTrickNames;
      goalTitles = fGoalTitles;
      goalDescriptions = fGoalDesc;
      levelNames = fLevelNames;
      levelDescriptions = fLevelDescriptions;
      riderNames = fRiderNames;
      statNames = fStatNames;
      comboHint = fComboHint;
      balloonHint = fBalloonHint;
      quitOptions = fQuitOptions;
      helpTitles = fHelpTitles;
      helpPages = fHelpPages;

      congratsMessage = fCongratsMessage;
      versionTitle = fVersionTitle;
      creditsText = fCreditsText;

      levelGoalLabels = fLevelGoalLabels;
      levelGoalDetails = fLevelGoalDetails;

      pauseMenuItems = fPauseMenuItems;
      soundMenuItems = fSoundMenuItems;
      vibrationOptions = fVibrationOptions;
      optionsMenuItems = fOptionsMenuItems;

      careerRiderNames = fCareerRiderNames;
      resetOptions = fResetOptions;

      wakeLabels = fWakeLabels;

      // French single labels. Several, such as scoreLabel, put a space before the colon but keep
      // the same "$&2" ending.
      titleLabel = "Titre";//#d French
      multiplierLabel = "x ";//#d French
      totalComboScoreLabel = "Score combo total";//#d French
      lockedLabel = "Bloqué";//#d French
      loadingEllipsisText = "Chargement...";//#d French
      howToPlayTitle = "Comment Jouer";//#d French
      highScoresTitle = "Meilleurs scores";//#d French
      highScoreLabel = "Score Élevé :$&2";//#d French
      bestComboLabel = "Meilleure combo :$&2";//#d French
      balloonBurstLabel = "Éclatement de ballon :$&2";//#d French
      quitConfirmTitle = "T'es sûr ?";//#d French
      optionsTitle = "Options";//#d French
      aboutTitle = "À propos";//#d French
      selectRiderTitle = "Sélect. rider";//#d French
      selectLevelTitle = "Sélect. niveau";//#d French
      // French moves the whole count phrase into outOfText and leaves goalsCompletedText as a full
      // stop, so the joined text reads "n objectifs atteints sur m."
      goalsCompletedText = ".";//#d French
      outOfText = " objectifs atteints sur ";//#d French
      careerModeText = " en mode carrière.";//#d French
      unlockLevelText = "Débloque le niveau avec ";//#d French
      levelGoalsTitle = "Objectifs";//#d French
      scoreboardTitle = "Afficher scores";//#d French
      scoreLabel = "Score :$&2";//#d French
      greenBalloonLabel = "Vert (0.5x)";//#d French
      yellowBalloonLabel = "Jaune (1x)";//#d French
      redBalloonLabel = "Rouge (2x)";//#d French
      totalScoreLabel = "$ $Score total ::$&2";//#d French
      tricksSuffix = " Figures";//#d French
      tricksLandedLabel = "$ $Figures au sol :$&2";//#d French
      runBestComboLabel = "$ $Meilleure combo :$&2";//#d French
      comboScoreLabel = "$ $Score combos :$&2";//#d French
      resetCareersTitle = "Réinitialiser carrières";//#d French
      confirmTitle = "Confirmer ?";//#d French
      allLevelsUnlockedText = "$&3Tous niveaux$&3débloqués !";//#d French
      nextLevelUnlockedText = "$&3Niveau suivant$&3débloqué !";//#d French
      nothingUnlockedText = "$&3Aucun nouveau niveau$&3débloqué";//#d French
      completedHeader = "&2Terminé(s) :$ $";//#d French
      noneCompletedText = "Aucun !$";//#d French
      notCompletedHeader = "&2Non réussi(s) :$ $";//#d French
      addStatPointsTitle = "Ajouter pts stat";//#d French
      levelGoalsMenuHeader = "n10_Objectifs";//#d French
      pressAnyKeyText = "Appuie sur une touche";//#d French
      loadingText = "Chargement";//#d French
      offTheHookText = "Bien joué !";//#d French
      tubularText = "Un tube !";//#d French
      ouchText = "Aïe !";//#d French
      collectedPrefix = "Réuni ";//#d French
      redBalloonCollectedText = "Ballon rouge percé !";//#d French
      yellowBalloonCollectedText = "Ballon jaune percé";//#d French
      greenBalloonCollectedText = "Ballon vert percé";//#d French
      pointsLeftText = " pts restants";//#d French
      mainMenuTitle = "Menu Principal";//#d French

      // Stops execution falling into case 4, which would otherwise overwrite the French text with
      // Italian.
      break;
    // Braced for the same reason as case 0: its i-prefixed local names repeat the German ones.
    case 4: {
      // Italian menu entries, in the same seven-slot order.
      String iMenuItems[] = {"Carriera","QUICK GAME","Balloon Burst","COME SI GIOCA","Record","Opzioni","ESCI",};//#d Italian
      String iTrickNames[] = {"Manual Tail","Manual Nose","Ollie","Ollie","Ollie","Nose Grab","Tail Grab","Method","Indy","Front Flip","360","ScareCrow","Slim Chance","Tantrum","50/50 Grind","Back 50/50","","","","",};//#d Italian
      String iGoalTitles[] = {"Raccogli W.A.K.E","Rail grind completo","Combo da 4000pt","Combo da 7000pt","Punteggio PRO","Punteggio HIGH","Punteggio SICK","Front flip da una scia","Non colpire gli alligatori","Esegui combo doppio","Esegui combo quadruplo","Raccogli superbonus","Salta sul rail","Salta 4 pescatori","Esegui tantrum doppio","Atterra su 30 trick","Combo da 10000 pt con rail","Non cadere in acqua","Esegui tantrum triplo","Salta su 3 camere d’aria","Manual per 10 sec.",};//#d Italian
      String iGoalDesc[] = {"-Raccogli W.A.K.E","-Rail grind completo","-Segna min 4000 pt di combo","-Segna min 7000 pt di combo","-Punteggio PRO","-Punteggio HIGH","-Punteggio SICK","-Front flip da una scia","-Non colpire gli alligatori","-Esegui combo doppio","-Esegui combo quadruplo","-Raccogli superbonus","-Salta sul rail","-Salta 4 pescatori","-Esegui tantrum doppio","-Atterra su 30 trick","-Combo da 10000 pt con rail","-Non cadere in acqua durante la corsa","-Esegui tantrum triplo","-Salta su 3 camere d’aria galleggianti","-In manual per 10 secondi",};//#d Italian
      String iLevelNames[] = {"Lake Tahoe","The Delta","Hong Kong","Lake Powell","The Bayou","Sausalito",};//#d Italian
      String iLevelDescriptions[] = {"L'inverno è finito! Ora puoi divertirti in alta montagna su uno dei laghi più profondi del mondo. Sperdute tra ghiacciai e pinete, le acque del lago Tahoe sono talmente limpide che potrai vedere a una profondità di oltre 20 metri.","Le acque si intorbidiscono alla foce del fiume, ma sono così calme e basse che rimangono l'ideale per gli sport acquatici.","Hong Kong in passato faceva parte dei territori britannici... ma questo non ci interessa! Divertirci, ecco cosa ci interessa! Si tratta di un luogo molto trafficato. È notte e l'acqua, anche se un po' fredda, è l'ideale per scatenarsi. Lanciati in un boardslide sul ristorante galleggiante o rilassati sulle giunche.","È il momento giusto per spassartela. Vai al lago Powell con la tua barca e fai un rip. Non ti preoccupare dei turisti, stanno sempre fra i piedi! Lanciati tra le onde e fatti un giro per il lago.","Eccoci nel paradiso del wakeboarding: vegetazione lussureggiante, alligatori e gamberetti. Cosa chiedere di più? Acqua liscia come l'olio, un buon wake e una birra fresca!","Poco distante da San Francisco, questo piccolo porto marittimo attira i turisti appassionati di whale watching. Qui dovrai destreggiarti tra barche a vela e squali!",};//#d Italian
      String iComboHint = "Hai 3 minuti per eseguire la migliore combinazione di trick possibile.";//#d Italian
      String iBalloonHint = "Raccogli i palloncini per aumentare il punteggio realizzato con i trick!$ $Verde = 0.5x$Giallo = 1.0x$Rosso = 2.0x";//#d Italian
      String iHelpPages[] = {"&2MODALITÀ GIOCO$ $Carriera:$Realizza gli obiettivi per sbloccare i livelli e guadagnare punti stat.$ $QUICK GAME:$Gioca in qualsiasi livello sbloccato per realizzare il numero max di punti in 3 minuti.$ $Balloon Burst:$Gioca in qualsiasi livello sbloccato per realizzare il numero max di punti in 3 minuti e segnare punti bonus facendo scoppiare i palloncini.","&2COMANDI$ $Sin./Destra = spostamento$0 = Ollie (salta)$1-9 = Trick aereo$* = Mod. manual$# = Mod. grind","&2Trick aerei$ $I trick aerei possono essere realizzati solo in volo premendo qualsiasi tasto da 1 a 9.Tenta trick aerei multipli prima di atterrare!$ $1 = Method$2 = Front Flip$3 = Nose Grab$4 = Scarecrow$5 = Spin$6 = Tantrum$7 = Indy$8 = Slim Chance$9 = Tail Grab","&2MANUAL$ $* = Mod. manual$Sin./Destra = spostamento$Su/Giù = equilibrio$0 = Ollie$ $Per eseguire un manual sull'acqua, premi * sul tastierino numerico. Non lasciare che il contatore raggiunga la cima o cadrai in acqua! Per uscire dal manual, termina con un ollie o lascia che il contatore raggiunga il fondo. Per passare a un nose manual, premi di nuovo *. In manual, combina i combo di trick aerei in sequenze lunghe per totalizzare il massimo dei punti!","&2RAIL$ $# = Mod. grind$Sin./Destra = equilibrio$0 = Ollie$ $Allineati davanti al rail e inizia a eseguire il grind. Non lasciare che il contatore si sposti troppo a destra o a sinistra, altrimenti cadrai in acqua! Più grind esegui, più sarà difficile mantenere l'equilibrio. Per uscire dal grind vai fino alla fine del rail o termina con un ollie. Per tornare al grind 50/50, premi di nuovo #. Con i grind puoi eseguire sequenze di trick.","&2Punteggio$ $Il modo migliore per totalizzare punti è eseguire i trick in combinazioni. Ogni trick in un combo moltiplica il numero di punti realizzati. Esegui sequenze di trick aerei mediante manual e grind. Fai attenzione al contatore di combo situato in alto a sinistra, sotto il punteggio.",};//#d Italian
      String iHelpTitles[] = {"Game Modes","Controls","Aerials","Manuals","Rail Tricks","Scoring",};//#d Italian
      String iQuitOptions[] = {"No, non uscire.","Sì, esci."};//#d Italian
      String iCongratsMessage = "&3Congratulazioni!$ $Sei il campione! La tua performance è stata sbalorditiva e ora sei all'apice del successo! Ora batti il tuo record in modalità baloon burst e quick game!";//#d Italian
      String iVersionTitle = "Wakeboarding Unleashed$featuring$Shaun Murray$ $Version ";//#d Italian
      String iCreditsText = "$ $Servizio clienti:$Inviare un messaggio di posta elettronica a help@publisher.example Prodotto da: Bluewater Games Co. e Pocketline Media Co. Sviluppato da: Harborlight Studio, Version Motorola E398: Copperfield Works (c) 2003 Bluewater Games Co. e consociate. Tutti i diritti riservati. Bluewater Games è un marchio registrato e Wakeboarding Unleashed è un marchio di Bluewater Games Co. e consociate. Shaun Murray è un marchio di Shaun Murray. Tutti gli altri marchi e nomi sono di proprietà dei rispettivi produttori.";//#d Italian
      String iRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright",};//#d Italian
      String iStatNames[] = {"Salta","Hangtime","Virata","Rail","Manual","Atterraggio",};//#d Italian
      String iLevelGoalLabels[] = {"n10_Obiettivi livelli","n11_ ","n12_Do as many","n13_tricks as you","n14_can in 3 minutes","s19_ ",};//#d Italian
      String iLevelGoalDetails[] = {"n10_Obiettivi livelli","n11_ ","n12_Esegui trick e","n13_raccogli palloncini","n14_di diversi","n15_colori per ","n16_moltiplicare","n17_il punteggio.","s19_ ",};//#d Italian
      String iPauseMenuItems[] = {"n00_Menu Pausa","s01_CONTINUA","s02_Vis. obiettivi","s03_Termina corsa","s04_Riprova","s05_Suono","s06_COMANDI",};//#d Italian
      String iSoundMenuItems[] = {"n00_Menu Suono","s10_Con suono","s11_Senza suono",};//#d Italian
      String iVibrationOptions[] = {"Vibrazione: On","Vibrazione: Off",};//#d Italian
      String iOptionsMenuItems[] = {null,null,"Reimposta","INFORMAZIONI",};//#d Italian
      String iCareerRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright","Tutte le carriere",};//#d Italian
      String iResetOptions[] = {"No, non reimpostare.","Sì, reimposta."};//#d Italian
      String iWakeLabels[] = {"'W'","'A'","'K'","'E'","Superbonus",};//#d Italian

      // Points the shared arrays to the Italian locals.
      menuItems = iMenuItems;
      trickNames = iTrickNames;
      goalTitles = iGoalTitles;
      goalDescriptions = iGoalDesc;
      levelNames = iLevelNames;
      levelDescriptions = iLevelDescriptions;
      riderNames = iRiderNames;
      statNames = iStatNames;
      comboHint = iComboHint;
      balloonHint = iBalloonHint;
      quitOptions = iQuitOptions;
      helpTitles = iHelpTitles;
      helpPages = iHelpPages;

      congratsMessage = iCongratsMessage;
      versionTitle = iVersionTitle;
      creditsText = iCreditsText;

      levelGoalLabels = iLevelGoalLabels;
      levelGoalDetails = iLevelGoalDetails;

      pauseMenuItems = iPauseMenuItems;
      soundMenuItems = iSoundMenuItems;
      vibrationOptions = iVibrationOptions;
      optionsMenuItems = iOptionsMenuItems;

      careerRiderNames = iCareerRiderNames;
      resetOptions = iResetOptions;

      wakeLabels = iWakeLabels;

      // Italian single labels, assigned in the same order as in the other branches.
      titleLabel = "Titolo";//#d Italian
      multiplierLabel = "x ";//#d Italian
      totalComboScoreLabel = "Punt. tot. combo";//#d Italian
      lockedLabel = "Blocco";//#d Italian
      loadingEllipsisText = "Caricamento...";//#d Italian
      howToPlayTitle = "COME SI GIOCA";//#d Italian
      highScoresTitle = "Record";//#d Italian
      highScoreLabel = "Punteggio High:$&2";//#d Italian
      bestComboLabel = "Migliore combo:$&2";//#d Italian
      balloonBurstLabel = "Balloon burst:$&2";//#d Italian
      quitConfirmTitle = "Uscire?";//#d Italian
      optionsTitle = "Opzioni";//#d Italian
      aboutTitle = "INFORMAZIONI";//#d Italian
      selectRiderTitle = "Selez. rider";//#d Italian
      selectLevelTitle = "Selez. livello";//#d Italian
      goalsCompletedText = " obiettivi realizzati";//#d Italian
      outOfText = " su ";//#d Italian
      careerModeText = "in modalità carriera.";//#d Italian
      unlockLevelText = "Sblocca questo livello con ";//#d Italian
      levelGoalsTitle = "Obiettivi livelli";//#d Italian
      scoreboardTitle = "Tab. punteg.";//#d Italian
      scoreLabel = "Punteggio:$&2";//#d Italian
      greenBalloonLabel = "Verde (0.5x)";//#d Italian
      yellowBalloonLabel = "Giallo (1x)";//#d Italian
      redBalloonLabel = "Rosso (2x)";//#d Italian
      totalScoreLabel = "$ $Punt. totale:$&2";//#d Italian
      tricksSuffix = " trick";//#d Italian
      tricksLandedLabel = "$ $Trick realizz:$&2";//#d Italian
      runBestComboLabel = "$ $Migliore combo:$&2";//#d Italian
      comboScoreLabel = "$ $Punt. combo:$&2";//#d Italian
      resetCareersTitle = "Reimposta carriera";//#d Italian
      confirmTitle = "Continuare?";//#d Italian
      allLevelsUnlockedText = "$&3Tutti i livelli$&3sbloccati!";//#d Italian
      nextLevelUnlockedText = "$&3Livello successivo$&3sbloccati!";//#d Italian
      nothingUnlockedText = "$&3Nessun nuovo$&3sbloccati";//#d Italian
      completedHeader = "&2Completato:$ $";//#d Italian
      noneCompletedText = "Nessuno!$";//#d Italian
      notCompletedHeader = "&2Non completato:$ $";//#d Italian
      addStatPointsTitle = "Aggiungi punti stat";//#d Italian
      levelGoalsMenuHeader = "n10_Obiettivi livelli";//#d Italian
      pressAnyKeyText = "Premi qualsiasi tasto.";//#d Italian
      loadingText = "Caricamento";//#d Italian
      offTheHookText = "Formidabile!";//#d Italian
      tubularText = "Tubulare!";//#d Italian
      ouchText = "Ahi!";//#d Italian
      collectedPrefix = "raccolta ";//#d Italian
      redBalloonCollectedText = "Palloncino rosso!";//#d Italian
      yellowBalloonCollectedText = "Palloncino giallo!";//#d Italian
      greenBalloonCollectedText = "Palloncino verde!";//#d Italian
      pointsLeftText = "punti rimasti";//#d Italian
      mainMenuTitle = "Menu Principale";//#d Italian
      // Without this break, the English default branch would run next and replace every Italian
      // value.
      break;
    }
    // Index 1 and default share one body, so the English text covers both an explicit "en" locale
    // and any value outside the listed cases.
    case 1:
    default:
      // English menu entries, which define the slot order the other languages follow.
      String eMenuItems[] = {"Career","Quick Play","Balloon Burst","How to Play","High Scores","Options","Quit",};//#d English
      String eTrickNames[] = {"Manual Tail","Manual Nose","Ollie","Ollie","Ollie","Nose Grab","Tail Grab","Method","Indy","Front Flip","360","ScareCrow","Slim Chance","Tantrum","50/50 Grind","Back 50/50","","","","",};//#d English
      String eGoalTitles[] = {"Collect W.A.K.E","Full rail grind","4000pt combo","7000pt combo","PRO score","HIGH score","SICK score","Front flip off a wake","Don't hit alligators","Do double combo","Do quad combo","Collect superbonus","Jump onto rail","Jump 4 fishermen","Do dbl tantrum","Land over 30 tricks","10000pt combo w/rail","Don't bail during run","Do triple tantrum","Jump over 3 tubers","Manual for 10 secs",};//#d English
      String eGoalDesc[] = {"-Collect letters W.A.K.E","-Do full rail grind","-Perform at least 4000pt combo","-Perform at least 7000pt combo","-PRO score","-HIGH score","-SICK score","-Do a front flip off the wake","-Don't hit alligators","-Do double combo","-Do quad combo","-Collect superbonus","-Jump onto rail and grind","-Jump over 4 fishermen","-Do double tantrum","-Land over 30 tricks","-Do 10000 point combo including rail","-Don't bail during run","-Do triple tantrum","-Jump over 3 tubers","-Manual for at least 10 seconds",};//#d English
      String eLevelNames[] = {"Lake Tahoe","The Delta","Hong Kong","Lake Powell","The Bayou","Sausalito",};//#d English
      String eLevelDescriptions[] = {"Winter season is over and one of the highest and deepest lakes in the world becomes your playground.$ $Surrounded by snowcapped mountains and pine trees, Lake Tahoe is filled with pure, crystalline water so clear, you can see 75 feet below.","The water may be murky where the river meets the sea, but these calm, shallow waters are prime stomping grounds for water sports.","Hong Kong, which was once part of the British territories... oh, who cares? We just want to ride here, right? This is one heavily trafficked place.$ $The time of day is night; the water, while cold, is just right for riding. Do a boardslide across the floating restaurant or just chill on the junk boats.","It's good times in the summer sun. Head out to Lake Powell with your boat and board and let it rip. Don't mind the vacationers, all they want to do is get in your way. So hit some tubers and take the boat for a spin around the lake.","Ah, the Deep South: Spanish moss, gators, and shrimp. What more could you ask for in a wakeboarding locale?$I know, butter water, a nice wake, and a banjo player to set the rhythm for ya.","Just across from San Francisco, this small, maritime port serves Bay Area commuters and whale-watching tourists.$Sailboats and the occasional shark are your neighbors!",};//#d English
      String eComboHint = "You have 3 minutes to mix the best combination of tricks you can.";//#d English
      String eBalloonHint = "Collect balloons to multiply the score you get from tricks!$ $Green = 0.5x$Yellow = 1.0x$Red = 2.0x";//#d English
      String eHelpPages[] = {"&2Game Modes$ $Career:$Complete objectives with each rider to unlock levels and earn stat points.$ $Quick Play:$Play any unlocked level to score as many points in three minutes.$ $Balloon Burst:$Play any unlocked level to score as many points in three minutes and get bonus points for bursting balloons.","&2Controls$ $Left/Right = Move$0 = Ollie (jump)$1-9 = Aerial Trick$* = Toggle Manual$# = Toggle Grind","&2Aerials$ $Aerial tricks can only be peformed in the air by pressing any number 1-9. Try multiple aerials before landing!$ $1 = Method$2 = Front Flip$3 = Nose Grab$4 = Scarecrow$5 = Spin$6 = Tantrum$7 = Indy$8 = Slim Chance$9 = Tail Grab","&2Manuals$ $* = Toggle Manual$Left/Right = Move$Up/Down = Balance$0 = Ollie$ $To perform a manual on the water, press * on the keypad. Don't let the meter reach the top or you will flip forward and bail. You can exit the manual by letting the marker reach the bottom of the meter or ollie out. To switch to a nose manual press * again.$ $Manuals allow you to link your aerial trick combos in one long chain for more points!","&2Rail Tricks$ $# = Toggle Grinds$Left/Right = Balance$0 = Ollie$ $Line up in front of a rail and start grinding. Don't let the meter reach either left or right extremes or you will fall over on the side and bail. The longer you grind, the harder it is to maintain your balance. You can exit the grind by riding the entire length of the rail, or ollie out. To switch to a back 50/50 grind press # again.$ $Grinds allow you to link your tricks together.","&2Scoring$ $The best way to score lots of points is to link your tricks together in combinations. Every trick in a combo adds to your score multiplier.$Use manuals and grinds to link your aerial tricks. Pay attention to the combo meter underneath your score in the upper left-hand corner.",};//#d English
      String eHelpTitles[] = {"Game Modes","Controls","Aerials","Manuals","Rail Tricks","Scoring",};//#d English
      String eQuitOptions[] = {"No, don't quit","Yes, quit!"};//#d English
      String eCongratsMessage = "&3Congratulations!$ $You have mastered the wake and reached the pinnacle of your wakeboarding career!$ $Now try to beat your highest score in quick play and balloon burst modes!";//#d English
      String eVersionTitle = "Wakeboarding Unleashed$featuring$Shaun Murray$ $Version ";//#d English
      String eCreditsText = "$ $Customer Service:$Send email to help@publisher.example$ $Co-Published by:$Bluewater Games Co. and Pocketline Media Co.$ $Developed by:$Harborlight Studio$ $Motorola E398 Version: Copperfield Works$ $(c) 2003-2004 Bluewater Games Co. and its affiliates.$ $All rights reserved.$ $Bluewater Games is a registered trademark and Wakeboarding Unleashed is a trademark of Bluewater Games Co. and its affiliates.$ $Shaun Murray is a trademark of Shaun Murray.$ $All other trademarks and trade names are the property of their respective owners.";//#d English
      String eRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright",};//#d English
      String eStatNames[] = {"Jump","Hangtime","Turning","Rail","Manual","Landing",};//#d English
      String eLevelGoalLabels[] = {"n10_Level Goals","n11_ ","n12_Do as many","n13_tricks as you","n14_can in 3 minutes","s19_ ",};//#d English
      String eLevelGoalDetails[] = {"n10_Level Goals","n11_ ","n12_Do tricks","n13_and collect","n14_different color","n15_balloons to","n16_get bigger score","n17_multipliers","s19_ ",};//#d English
      String ePauseMenuItems[] = {"n00_Pause Menu","s01_Continue","s02_View Goals","s03_End Run","s04_Retry","s05_Sounds","s06_Controls",};//#d English
      String eSoundMenuItems[] = {"n00_Sound Menu","s10_Sound On","s11_Sound Off",};//#d English
      String eVibrationOptions[] = {"Vibration On","Vibration Off",};//#d English
      // Uses the same null-null-reset-about layout as the other languages.
      String eOptionsMenuItems[] = {null,null,"Reset","About",};
      String eCareerRiderNames[] = {"Shaun Murray","Darin Shapiro","Tara Hamilton","Cobe Mikacich","Parks Bonifay","Dallas Friday","Collin Wright","All careers",};//#d English
      String eResetOptions[] = {"No, don't reset","Yes, reset!"};
      String eWakeLabels[] = {"'W'","'A'","'K'","'E'","Superbonus",};//#d English

      // Points the shared arrays to the English locals.
      menuItems = eMenuItems;
      trickNames = eTrickNames;
      goalTitles = eGoalTitles;
      goalDescriptions = eGoalDesc;
      levelNames = eLevelNames;
      levelDescriptions = eLevelDescriptions;
      riderNames = eRiderNames;
      statNames = eStatNames;
      comboHint = eComboHint;
      balloonHint = eBalloonHint;
      quitOptions = eQuitOptions;
      helpTitles = eHelpTitles;
      helpPages = eHelpPages;

      congratsMessage = eCongratsMessage;
      versionTitle = eVersionTitle;
      creditsText = eCreditsText;

      levelGoalLabels = eLevelGoalLabels;
      levelGoalDetails = eLevelGoalDetails;

      pauseMenuItems = ePauseMenuItems;
      soundMenuItems = eSoundMenuItems;
      vibrationOptions = eVibrationOptions;
      optionsMenuItems = eOptionsMenuItems;

      careerRiderNames = eCareerRiderNames;
      resetOptions = eResetOptions;

      wakeLabels = eWakeLabels;

      // English single labels.
      titleLabel = "Title";//#d English
      multiplierLabel = "x ";//#d English
      totalComboScoreLabel = "Total combo score";//#d English
      lockedLabel = "Locked";//#d English
      loadingEllipsisText = "Loading...";//#d English
      howToPlayTitle = "How to Play";//#d English
      highScoresTitle = "High Scores";//#d English
      highScoreLabel = "High score:$&2";//#d English
      bestComboLabel = "Best combo:$&2";//#d English
      balloonBurstLabel = "Balloon burst:$&2";//#d English
      quitConfirmTitle = "Really Quit?";//#d English
      optionsTitle = "Options";//#d English
      aboutTitle = "About";//#d English
      selectRiderTitle = "Select Rider";//#d English
      selectLevelTitle = "Select Level";//#d English
      // English splits the count sentence as " out of " and " goals completed", so the joined text
      // reads "n out of m goals completed".
      goalsCompletedText = " goals completed";//#d English
      outOfText = " out of ";//#d English
      careerModeText = "in career mode.";//#d English
      unlockLevelText = "Unlock this level with ";//#d English
      levelGoalsTitle = "Level Goals";//#d English
      scoreboardTitle = "Scoreboard";//#d English
      scoreLabel = "Score:$&2";//#d English
      greenBalloonLabel = "green (0.5x)";//#d English
      yellowBalloonLabel = "yellow (1x)";//#d English
      redBalloonLabel = "red (2x)";//#d English
      totalScoreLabel = "$ $Total score:$&2";//#d English
      tricksSuffix = " tricks";//#d English
      tricksLandedLabel = "$ $Tricks landed:$&2";//#d English
      runBestComboLabel = "$ $Best combo:$&2";//#d English
      comboScoreLabel = "$ $Combo score:$&2";//#d English
      resetCareersTitle = "Reset Careers";//#d English
      confirmTitle = "Are you sure?";//#d English
      allLevelsUnlockedText = "$&3All levels$&3unlocked!";//#d English
      nextLevelUnlockedText = "$&3Next level$&3unlocked!";//#d English
      nothingUnlockedText = "$&3Nothing new$&3unlocked";//#d English
      completedHeader = "&2Completed:$ $";//#d English
      noneCompletedText = "None!$";//#d English
      notCompletedHeader = "&2Not Completed:$ $";//#d English
      addStatPointsTitle = "Add Stat Points";//#d English
      levelGoalsMenuHeader = "n10_Level goals";//#d English
      pressAnyKeyText = "Press any key to start";//#d English
      loadingText = "Loading";//#d English
      offTheHookText = "Off the hook!";//#d English
      tubularText = "Tubular!";//#d English
      ouchText = "Ouch!";//#d English
      collectedPrefix = "Collected ";//#d English
      redBalloonCollectedText = "Got Red Balloon!";//#d English
      yellowBalloonCollectedText = "Got Yellow Balloon!";//#d English
      greenBalloonCollectedText = "Got Green Balloon!";//#d English
      pointsLeftText = "points left";//#d English
      mainMenuTitle = "Main Menu";//#d English

      // This is the last case, so the break only ends the switch.
      break;
    }
  }

  /**
   * Returns the image chosen by locale during class initialization, or null if loading it threw.
   * Each call returns the same object.
   */
  public static Image getSelectBackImage() {
    return selectBackImage;
  }

  /**
   * Returns "/pausa.png" for Spanish and Italian and "/pause.png" otherwise. It is also null if
   * either image load in the static block threw.
   */
  public static Image getPauseImage() {
    return pauseImage;
  }

}
