/*
 * Runs the card table: it owns the GameState and the Player that plays the other seats, mirrors
 * the state into scene2d actors, and steps the round forward. Calls go askCall, the picker, then
 * onCallSelected until every seat has called; play goes nextTurn, then a tap or a PlayTimerTask,
 * then playCard, and a full trick waits for TrickTimerTask to call collectTrick. Each step reads
 * the current seat from GameState, so the stage must move it on before marking or asking the next
 * turn. Actors draw in the order they are added, which sets their layering.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.normetra.callbreak.CallBreakGame;
import com.normetra.callbreak.Transitions;
import com.normetra.callbreak.game.GameState;
import com.normetra.callbreak.game.Player;
import com.normetra.callbreak.screen.MenuScreen;
import com.normetra.callbreak.text.PositionedTextLabel;
import com.normetra.callbreak.text.TextLabel;

/**
 * The table. Seat 1 sits at the bottom with its hand face up, seats 2, 3 and 0 sit left, top and
 * right face down. Each round every seat calls, then 13 tricks are played and scored. It draws
 * with a batch of its own, since GameScreen.render has already begun the shared one.
 */
public final class GameStage extends Stage
{
    /**
     * Indexed by seat, and used on the plates, as the score board's column heads and for the
     * winner.
     */
    private static final String[] NAMES = { "Right", "You", "Left", "Top" };

    // Per seat: the centre of the hand, the step between its cards, where its trick card lands,
    // its plate and the turn marker beside the plate.
    private static final float[] HAND_X = { 868, 444, 20, 444 };
    private static final float[] HAND_Y = { 220, 10, 220, 430 };
    /**
     * Seats 0 and 2 fan their cards along y, seats 1 and 3 along x; seat 1's step of 45 spreads
     * its face-up hand wider than the 25 of the hidden top hand.
     */
    private static final float[] STEP_X = { 0, 45, 0, 25 };
    private static final float[] STEP_Y = { 15, 0, 15, 0 };
    private static final float[] TRICK_X = { 544, 444, 344, 444 };
    private static final float[] TRICK_Y = { 220, 150, 220, 290 };
    private static final float[] PLATE_X = { 750, 800, 100, 680 };
    private static final float[] PLATE_Y = { 240, 30, 240, 454 };
    /**
     * Only x is kept per seat; markTurn takes y from the plate, 13 above its bottom.
     */
    private static final float[] CIRCLE_X = { 716, 914, 214, 794 };

    private final CallBreakGame game;
    private final FitViewport viewport;
    private final Camera camera;
    private final SpriteBatch batch;

    /**
     * Shared with player and callSelectionGroup, so all three see the same hands, calls and
     * current seat; the timer tasks reach it through this field.
     */
    final GameState gameState = new GameState();
    final Player player = new Player(gameState);

    /**
     * One group per seat, emptied and rebuilt by showHand after every deal and play.
     */
    final Group[] hands = new Group[GameState.SEATS];
    /**
     * Holds the up to four cards of the current trick; collectTrick empties it.
     */
    final Group trickGroup = new Group();
    private final PositionedTextLabel[] plateLabels = new PositionedTextLabel[GameState.SEATS];
    private final Image circleImage = new Image(Assets.instance.circleTexture);
    final CallSelectionGroup callSelectionGroup = new CallSelectionGroup(gameState);
    /**
     * One instance serves every call of every round.
     */
    private final CallMadeCallback callMadeCallback = new CallMadeCallback(this);

    /**
     * Built once in the constructor and attached to the stage only while shown.
     */
    final Group scoreBoard = new Group();
    private final TextLabel scoreTitle = new TextLabel(190, 465, "", 24, Color.WHITE);
    /**
     * Column 0 lists the round numbers, columns 1 to 4 one seat each.
     */
    private final TextLabel[] scoreColumns = new TextLabel[GameState.SEATS + 1];
    final Group exitBox = new Group();

    public GameStage(CallBreakGame game, FitViewport viewport, Camera camera, SpriteBatch batch)
    {
        super(viewport);

        this.game = game;
        this.viewport = viewport;
        this.camera = camera;
        this.batch = batch;

        // The background goes first so that every later actor draws over it.
        addImage(getRoot(), Assets.instance.gameBackgroundTexture, 0, 0, -1);

        for (int seat = 0; seat < GameState.SEATS; seat++)
        {
            addImage(getRoot(), Assets.instance.gameCallBackgroundTexture, PLATE_X[seat], PLATE_Y[seat], -1);

            plateLabels[seat] = new PositionedTextLabel(PLATE_X[seat] + 8, PLATE_Y[seat] + 50, "", 18, Color.WHITE);
            addActor(plateLabels[seat]);

            hands[seat] = new Group();
            addActor(hands[seat]);
        }

        // Added after the hands so trick cards draw over them, and the call picker last of the
        // base layer so it covers the table.
        addActor(trickGroup);
        addActor(circleImage);
        addImage(getRoot(), Assets.instance.scoreTexture, 10, 480, GameButtonListener.SCORE);
        addActor(callSelectionGroup);

        // Added to the stage only while open, above everything else.
        addImage(scoreBoard, Assets.instance.scoreBackgroundTexture, 160, 60, -1);
        addImage(scoreBoard, Assets.instance.lineTexture, 180, 392, -1);
        scoreBoard.addActor(scoreTitle);
        for (int column = 0; column <= GameState.SEATS; column++)
        {
            scoreColumns[column] = new TextLabel(190 + column * 120, 420, "", 20, Color.WHITE);
            scoreBoard.addActor(scoreColumns[column]);
        }
        addImage(scoreBoard, Assets.instance.hideScoreTexture, 660, 75, GameButtonListener.HIDE);

        addImage(exitBox, Assets.instance.exitTexture, 270, 160, -1);
        exitBox.addActor(new TextLabel(330, 340, "Leave the game?", 26, Color.WHITE));
        addImage(exitBox, Assets.instance.exitButtonTexture, 300, 190, GameButtonListener.EXIT);
        addImage(exitBox, Assets.instance.cancelButtonTexture, 500, 190, GameButtonListener.CANCEL);

        // The table is dealt and asking for calls as soon as it is built.
        startRound();
    }

    private void addImage(Group parent, Texture texture, float x, float y, int action)
    {
        Image image = new Image(texture);
        image.setPosition(x, y);
        // Only buttons have an action.
        if (action >= 0) image.addListener(new GameButtonListener(this, image, action));
        parent.addActor(image);
    }

    /**
     * Deals, then asks for the calls from the seat after the dealer.
     */
    private void startRound()
    {
        gameState.deal();
        for (int seat = 0; seat < GameState.SEATS; seat++)
        {
            showHand(seat);
            updatePlate(seat);
        }

        // The group is left off screen to the right after the last call by hand.
        disposeLabels(callSelectionGroup);
        // clear only detaches the old actors, which is why their labels were freed just above;
        // resetting the position brings the group back on screen.
        callSelectionGroup.clear();
        callSelectionGroup.setPosition(0, 0);

        // The seat after the dealer calls first: with dealer 3 it is seat 0.
        gameState.setCurrentPlayerIndex(GameState.nextSeat(gameState.getDealerIndex()));
        askCall();
    }

    private void askCall()
    {
        // The turn marker moves before the picker opens for that seat.
        markTurn();
        callSelectionGroup.showCallSelection(player, callMadeCallback);
    }

    /**
     * The current seat's call is stored. Once every seat has called, the seat after the dealer
     * leads the first trick.
     */
    final void onCallSelected()
    {
        int seat = gameState.getCurrentPlayerIndex();
        updatePlate(seat);
        gameState.setCurrentPlayerIndex(GameState.nextSeat(seat));
        // deal set every call to -1, so the first seat met that has already called is the one that
        // called first; reaching it means all four have called, and it leads. With dealer 0, seats
        // 1, 2, 3 and 0 call, and seat 1 leads the first trick.
        if (gameState.getCall(gameState.getCurrentPlayerIndex()) < 0) askCall();
        else nextTurn();
    }

    private void nextTurn()
    {
        markTurn();
        // Seat 1 waits for a tap; any other seat plays after 0.6 s through PlayTimerTask.
        if (gameState.getCurrentPlayerIndex() != 1) Timer.schedule(new PlayTimerTask(this), .6f);
    }

    /**
     * A tapped card of seat 1's is played only when it may be played.
     */
    final void onCardTapped(int card)
    {
        // canPlay also turns away taps out of turn, before every call is made, or after seat 1 has
        // already played to this trick.
        if (gameState.canPlay(1, card)) playCard(1, card);
    }

    final void playCard(int seat, int card)
    {
        gameState.play(seat, card);
        // Rebuilt at once so the played card leaves the hand and the rest re-centre.
        showHand(seat);

        // Texture indices are suit then rank: card 38 is [2][12].
        Image image = new Image(Assets.instance.cardTextures[card / 13][card % 13]);
        image.setPosition(TRICK_X[seat], TRICK_Y[seat]);
        trickGroup.addActor(image);

        // After the fourth card the turn stays put and the full trick stays on view;
        // TrickTimerTask collects it after 1 s and the taker leads.
        if (gameState.isTrickComplete())
        {
            Timer.schedule(new TrickTimerTask(this), 1f);
        }
        else
        {
            gameState.setCurrentPlayerIndex(GameState.nextSeat(seat));
            nextTurn();
        }
    }

    /**
     * The taker collects the trick and leads the next. After the 13th, the round is scored.
     */
    final void collectTrick()
    {
        int winner = gameState.collectTrick();
        trickGroup.clearChildren();
        updatePlate(winner);

        // Every trick takes one card from each hand, so the winner's empty hand means all are
        // empty and the 13th trick is done.
        if (gameState.getHand(winner).size > 0)
        {
            nextTurn();
        }
        else
        {
            // endRound records the scores and moves the dealer; the next deal waits for
            // hideScores.
            gameState.endRound();
            showScores();
        }
    }

    private void showHand(int seat)
    {
        // Rebuilt from scratch; seat 1's images get listeners that carry their card as the action.
        hands[seat].clearChildren();
        IntArray hand = gameState.getHand(seat);
        for (int i = 0; i < hand.size; i++)
        {
            int card = hand.get(i);
            Image image;
            if (seat == 1)
            {
                image = new Image(Assets.instance.cardTextures[card / 13][card % 13]);
                image.addListener(new GameButtonListener(this, image, card));
            }
            else
            {
                image = new Image(Assets.instance.cardBackTexture);
            }
            // Centres the fan on HAND_X, HAND_Y: 13 cards give offsets -6 to 6, so seat 1 runs
            // from x 174 to 714, and 12 cards give -5.5 to 5.5.
            float offset = i - (hand.size - 1) / 2f;
            image.setPosition(HAND_X[seat] + offset * STEP_X[seat], HAND_Y[seat] + offset * STEP_Y[seat]);
            hands[seat].addActor(image);
        }
    }

    /** Shows the seat's tricks taken against its call. */
    private void updatePlate(int seat)
    {
        int call = gameState.getCall(seat);
        // Calls are stored as button indices, hence call + 1: index 2 shows as "/3", and a seat
        // yet to call shows "-", as in "You\n0/-".
        plateLabels[seat].setText(NAMES[seat] + "\n" + gameState.getTricksTaken(seat) + "/" + (call < 0 ? "-" : String.valueOf(call + 1)));
    }

    private void markTurn()
    {
        int seat = gameState.getCurrentPlayerIndex();
        circleImage.setPosition(CIRCLE_X[seat], PLATE_Y[seat] + 13);
    }

    /**
     * One row a round, then the totals. After the last round the title names the winner.
     */
    final void showScores()
    {
        StringBuilder rounds = new StringBuilder("Round");
        // One line per recorded round; after two rounds the column reads Round, 1, 2, Total.
        for (int round = 1; round <= gameState.getRoundScores().size; round++) rounds.append('\n').append(round);
        scoreColumns[0].setText(rounds.append("\nTotal").toString());

        for (int seat = 0; seat < GameState.SEATS; seat++)
        {
            StringBuilder column = new StringBuilder(NAMES[seat]);
            // One decimal keeps the 0.1 per extra trick, as in 3.2 for a call of 3 with 5 tricks.
            for (float[] scores : gameState.getRoundScores()) column.append('\n').append(String.format("%.1f", scores[seat]));
            column.append('\n').append(String.format("%.1f", gameState.getTotal(seat)));
            scoreColumns[seat + 1].setText(column.toString());
        }

        // isGameOver holds once five rounds are recorded.
        scoreTitle.setText(gameState.isGameOver() ? "Winner: " + NAMES[gameState.getWinner()] : "Scores");
        // Added last, so the board draws above the table and takes touches first.
        addActor(scoreBoard);
    }

    /**
     * Closing the board after a round deals the next one, and after the last round a new game.
     */
    final void hideScores()
    {
        // When opened mid-round with the Score button, closing only detaches the board, since seat
        // 1 still holds cards.
        scoreBoard.remove();
        // Hands are empty only between a round's last trick and the next deal.
        if (gameState.getHand(1).size == 0)
        {
            // newGame clears only the round scores; the dealer carries on from where the last
            // round left it.
            if (gameState.isGameOver()) gameState.newGame();
            startRound();
        }
    }

    /** Back opens the exit box. */
    public final void onBack()
    {
        addActor(exitBox);
    }

    final void cancelExit()
    {
        exitBox.remove();
    }

    final void exitGame()
    {
        // The interstitial is asked for before the fade to a new MenuScreen, which shares this
        // stage's viewport, camera and batch.
        game.showInterstitial();
        game.startTransition(new MenuScreen(game, viewport, camera, batch), Transitions.fade(.7f));
    }

    /**
     * Drops the calls and plays still waiting on the Timer, which would go on with a table that is
     * gone, and frees the labels' fonts, on the stage or off it.
     */
    @Override
    public final void dispose()
    {
        // Clears every task of the shared Timer instance, not only this stage's.
        Timer.instance().clear();
        // The score board and the exit box join the root, where they are not already, so that one
        // walk frees each label once.
        addActor(scoreBoard);
        addActor(exitBox);
        // Labels are freed first, then Stage frees the rest.
        disposeLabels(getRoot());
        super.dispose();
    }

    /** Each label owns the font that it generated. */
    private static void disposeLabels(Group group)
    {
        for (Actor actor : group.getChildren())
        {
            // A Disposable actor is freed and not entered; any other group is walked, so labels
            // nested in groups are reached too.
            if (actor instanceof Disposable) ((Disposable) actor).dispose();
            else if (actor instanceof Group) disposeLabels((Group) actor);
        }
    }
}
