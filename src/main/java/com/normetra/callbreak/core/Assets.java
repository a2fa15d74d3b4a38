/*
 * Loads every texture that the menu, call picker and game screens draw, plus the font generator,
 * all in the constructor. Each Texture reads a PNG from the internal assets and uploads it to the
 * GPU, so it must be built on the thread that owns the graphics context. A missing file throws out
 * of the constructor. The constructor does not set instance; the creating code must assign it
 * before CallSelectionGroup or CallButtonListener read Assets.instance.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public final class Assets
{
    /**
     * Null until assigned; every shown reader dereferences it without a check.
     */
    public static Assets instance;

    /**
     * Main menu artwork.
     */
    public final Texture logoTexture;
    public final Texture menuBackgroundTexture;

    /**
     * Menu button faces; playSelectedTexture is the selected variant of the play button.
     */
    public final Texture playButtonTexture;
    public final Texture privacyButtonTexture;
    public final Texture playSelectedTexture;
    public final Texture loadingTexture;

    /**
     * Call picker panel and its OK button, positioned by CallSelectionGroup.
     */
    public final Texture callBackgroundTexture;
    public final Texture callOkTexture;

    /**
     * Indexed [button][state]: row i holds the art for Call(i+1), with column 0 the normal face
     * and column 1 the selected face. CallButtonListener swaps between the columns.
     */
    public final Texture[][] callButtonTextures;

    public final Texture cancelButtonTexture;
    public final Texture exitButtonTexture;

    /**
     * In-game table art and controls.
     */
    public final Texture cardBackTexture;
    public final Texture gameBackgroundTexture;
    public final Texture gameCallBackgroundTexture;

    public final Texture exitTexture;
    public final Texture infoButtonTexture;

    /**
     * Score display artwork.
     */
    public final Texture scoreTexture;
    public final Texture hideScoreTexture;
    public final Texture scoreBackgroundTexture;

    public final Texture lineTexture;
    public final Texture circleTexture;

    /**
     * Indexed [suit][rank]. Rows follow the suit letter in the file name, in the order H, D, C, S.
     * Columns run from rank 2 at index 0 through 10 at index 8, then J, Q, K and A at 12, so
     * [1][8] is 10D.png and [3][12] is AS.png.
     */
    public final Texture[][] cardTextures;

    /**
     * Rasterises Font.ttf into bitmap fonts at whatever size a caller requests, and keeps the
     * parsed font until disposed.
     */
    public final FreeTypeFontGenerator fontGenerator;

    public Assets()
    {
        logoTexture = new Texture("Menu/Logo.png");
        menuBackgroundTexture = new Texture("Menu/MenuBackground.png");

        Texture multiplayerOfflineTexture = new Texture("Menu/MultiplayerOffline.png");
        Texture multiplayerOfflineSelectedTexture = new Texture("Menu/MultiplayerOfflineSelected.png");
        Texture multiplayerOnlineTexture = new Texture("Menu/MultiplayerOnline.png");
        Texture multiplayerOnlineSelectedTexture = new Texture("Menu/MultiplayerOnlineSelected.png");

        playButtonTexture = new Texture("Menu/Play.png");
        privacyButtonTexture = new Texture("Menu/Privacy.png");
        playSelectedTexture = new Texture("Menu/PlaySelected.png");
        loadingTexture = new Texture("Menu/Loading.png");

        callBackgroundTexture = new Texture("Call/CallBackground.png");
        callOkTexture = new Texture("Call/CallOk.png");

        // Eight rows in button order, so CallSelectionGroup's button i uses row i.
        callButtonTextures = new Texture[][] {
            { new Texture("Call/Call1.png"), new Texture("Call/Call1Selected.png") },
            { new Texture("Call/Call2.png"), new Texture("Call/Call2Selected.png") },
            { new Texture("Call/Call3.png"), new Texture("Call/Call3Selected.png") },
            { new Texture("Call/Call4.png"), new Texture("Call/Call4Selected.png") },
            { new Texture("Call/Call5.png"), new Texture("Call/Call5Selected.png") },
            { new Texture("Call/Call6.png"), new Texture("Call/Call6Selected.png") },
            { new Texture("Call/Call7.png"), new Texture("Call/Call7Selected.png") },
            { new Texture("Call/Call8.png"), new Texture("Call/Call8Selected.png") }
        };

        cancelButtonTexture = new Texture("Game/CancelBtn.png");
        exitButtonTexture = new Texture("Game/ExitBtn.png");

        cardBackTexture = new Texture("Cards/RedBack.png");
        gameBackgroundTexture = new Texture("Game/GameBackground.png");
        gameCallBackgroundTexture = new Texture("Game/GameCallBackground.png");

        exitTexture = new Texture("Game/Exit.png");
        infoButtonTexture = new Texture("Menu/InfoBtn.png");

        scoreTexture = new Texture("Game/Score.png");
        hideScoreTexture = new Texture("Game/HideScore.png");
        scoreBackgroundTexture = new Texture("Game/ScoreBackground.png");

        lineTexture = new Texture("Game/Line.png");
        circleTexture = new Texture("Game/Circle.png");

        // Four suit rows of thirteen ranks each, 52 textures in all.
        cardTextures = new Texture[][] {
                {
                        new Texture("Cards/2H.png"),
                        new Texture("Cards/3H.png"),
                        new Texture("Cards/4H.png"),
                        new Texture("Cards/5H.png"),
                        new Texture("Cards/6H.png"),
                        new Texture("Cards/7H.png"),
                        new Texture("Cards/8H.png"),
                        new Texture("Cards/9H.png"),
                        new Texture("Cards/10H.png"),
                        new Texture("Cards/JH.png"),
                        new Texture("Cards/QH.png"),
                        new Texture("Cards/KH.png"),
                        new Texture("Cards/AH.png")
                },
                {
                        new Texture("Cards/2D.png"),
                        new Texture("Cards/3D.png"),
                        new Texture("Cards/4D.png"),
                        new Texture("Cards/5D.png"),
                        new Texture("Cards/6D.png"),
                        new Texture("Cards/7D.png"),
                        new Texture("Cards/8D.png"),
                        new Texture("Cards/9D.png"),
                        new Texture("Cards/10D.png"),
                        new Texture("Cards/JD.png"),
                        new Texture("Cards/QD.png"),
                        new Texture("Cards/KD.png"),
                        new Texture("Cards/AD.png")
                },
                {
                        new Texture("Cards/2C.png"),
                        new Texture("Cards/3C.png"),
                        new Texture("Cards/4C.png"),
                        new Texture("Cards/5C.png"),
                        new Texture("Cards/6C.png"),
                        new Texture("Cards/7C.png"),
                        new Texture("Cards/8C.png"),
                        new Texture("Cards/9C.png"),
                        new Texture("Cards/10C.png"),
                        new Texture("Cards/JC.png"),
                        new Texture("Cards/QC.png"),
                        new Texture("Cards/KC.png"),
                        new Texture("Cards/AC.png")
                },
                {
                        new Texture("Cards/2S.png"),
                        new Texture("Cards/3S.png"),
                        new Texture("Cards/4S.png"),
                        new Texture("Cards/5S.png"),
                        new Texture("Cards/6S.png"),
                        new Texture("Cards/7S.png"),
                        new Texture("Cards/8S.png"),
                        new Texture("Cards/9S.png"),
                        new Texture("Cards/10S.png"),
                        new Texture("Cards/JS.png"),
                        new Texture("Cards/QS.png"),
                        new Texture("Cards/KS.png"),
                        new Texture("Cards/AS.png")
                }
        };

        // Font.ttf sits at the root of the internal assets directory.
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("Font.ttf"));
    }
}
