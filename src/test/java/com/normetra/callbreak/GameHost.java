/*
 * Lets JVM tests drive the real game: the constructor starts a headless loop thread whose create
 * installs its own GL, screen and input and starts CallBreakGame, and render then renders the game
 * each frame. Test threads reach the game only through onLoop, which posts work to that thread and
 * waits; a failure on the loop is kept and rethrown by the next onLoop. close drops pending timer
 * tasks and exits the loop, which disposes the game.
 */
package com.normetra.callbreak;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Timer;
import com.normetra.callbreak.core.Assets;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the game as the phone does: Robolectric builds AndroidLauncher, and the CallBreakGame that
 * it made runs on libGDX's headless backend. Three stand-ins take the phone's place there: a GL20
 * that draws nothing, a 960 x 540 screen, and a touch screen that keeps its input processor.
 */
public final class GameHost extends ApplicationAdapter
{
    /**
     * Robolectric creates and starts the activity, whose application listener is the game taken on
     * the next line.
     */
    public final AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    public final CallBreakGame game = (CallBreakGame) activity.getApplicationListener();
    private final HeadlessApplication app;
    /**
     * Written on the loop thread and read on the test thread, hence volatile.
     */
    private volatile Throwable failure;
    private volatile boolean disposed;

    public GameHost()
    {
        // A fresh game, as on a fresh start of the app.
        Assets.instance = null;
        // The headless app runs its own loop thread, which calls create and then render each
        // frame.
        app = new HeadlessApplication(this);
        // Waits for the game's first screen, checked on the loop thread.
        await(() -> currentScreen() != null);
        // The menu's buttons slide up over 0.5 s.
        sleep(800);
    }

    @Override
    public void create()
    {
        try
        {
            // Set before game.create, which uses GL, input and graphics as it builds.
            Gdx.gl = Gdx.gl20 = glStandIn();
            Gdx.input = new TouchScreen();
            MockGraphics screen = new Screen();
            screen.setForegroundFPS(60);
            Gdx.graphics = screen;
            // HeadlessApplication keeps its graphics in a private field; setting it makes
            // Gdx.app.getGraphics answer the same Screen as Gdx.graphics.
            Field graphics = HeadlessApplication.class.getDeclaredField("graphics");
            graphics.setAccessible(true);
            graphics.set(Gdx.app, screen);

            game.create();
            // The phone reports the surface size right after create.
            game.resize(960, 540);
        }
        catch (Throwable t)
        {
            // Kept rather than thrown, so the next onLoop fails the test with it.
            failure = t;
        }
    }

    @Override
    public void render()
    {
        // Once failed, frames stop, so the first error is the one reported.
        if (failure != null) return;
        try
        {
            game.render();
        }
        catch (Throwable t)
        {
            failure = t;
        }
    }

    @Override
    public void dispose()
    {
        game.dispose();
        // Set after game.dispose, so close returns only once the game has been freed.
        disposed = true;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /** Runs work on the game's loop thread and answers its result. */
    public <T> T onLoop(Callable<T> work)
    {
        // A failure that already happened is reported before more work is posted.
        if (failure != null) throw new AssertionError("the game failed", failure);
        FutureTask<T> task = new FutureTask<T>(work);
        app.postRunnable(task);
        try
        {
            // The task runs on a coming frame; ten seconds without it fails the test.
            return task.get(10, TimeUnit.SECONDS);
        }
        catch (Exception e)
        {
            // The game's own failure is the better cause when there is one.
            throw new AssertionError(failure != null ? failure : e);
        }
    }

    /** Waits up to 90 seconds for the condition, tested on the loop thread. */
    public void await(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 90000;
        // Each test of the condition is a round trip to the loop thread, about every 20 ms.
        while (!onLoop(condition::getAsBoolean))
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /** The banner, which AndroidLauncher lays over the game's view. */
    public View banner()
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content's first child is the launcher's layout, holding the game view at 0 and the
        // banner at 1.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    public boolean interstitialLoaded()
    {
        return activity.interstitialAd.isLoaded();
    }

    public BaseScreen currentScreen()
    {
        return screen("currentScreen");
    }

    /** The game's screen field of that name: currentScreen, or nextScreen during a transition. */
    public BaseScreen screen(String name)
    {
        try
        {
            // The screens are private fields of CallBreakGame, read by reflection.
            Field field = CallBreakGame.class.getDeclaredField(name);
            field.setAccessible(true);
            return (BaseScreen) field.get(game);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /** A touch on the world point (x, y), y up, released at (releaseX, releaseY). */
    public void press(float x, float y, float releaseX, float releaseY)
    {
        onLoop(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // With a 960 x 540 screen the viewport maps a pixel to one world unit, so only y
            // flips: world y 480 is screen row 60. Pointer and button are both 0.
            input.touchDown((int) x, (int) (540 - y), 0, 0);
            input.touchUp((int) releaseX, (int) (540 - releaseY), 0, 0);
            return null;
        });
    }

    public void tap(float x, float y)
    {
        press(x, y, x, y);
    }

    public void key(int keycode)
    {
        // Only keyDown is sent.
        onLoop(() -> Gdx.input.getInputProcessor().keyDown(keycode));
    }

    /** Runs what the game posted to the phone's main thread. */
    public static void idleMainThread()
    {
        // Robolectric's main looper runs queued work only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
    }

    public void close()
    {
        if (!disposed)
        {
            onLoop(() -> {
                // Pending play and trick tasks are dropped so none fires during shutdown.
                Timer.instance().clear();
                // Exit ends the loop, which disposes this adapter and so the game.
                Gdx.app.exit();
                return null;
            });
        }
        while (!disposed && failure == null) sleep(10);
    }

    /** Stand-in for the phone's GL ES: it draws nothing, and answers as a working GPU would. */
    private static GL20 glStandIn()
    {
        // Shared counter, so each generated or created id is new and non-zero.
        int[] ids = { 0 };
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("glGen") || name.equals("glCreateShader") || name.equals("glCreateProgram")) return ++ids[0];
            // Reported complete so frame buffers, which the transitions draw into, build without
            // error.
            if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
            {
                // Compile and link status answer 1, so shaders count as built; any other query
                // reads 0.
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            // Anything else answers the zero of its return type, an empty string, or null, which
            // covers void calls.
            Class<?> type = method.getReturnType();
            if (type == String.class) return "";
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            return null;
        });
    }

    /** Stand-in for the phone's screen: 960 x 540, the game's own world size. */
    private static final class Screen extends MockGraphics
    {
        @Override
        public int getWidth()
        {
            return 960;
        }

        @Override
        public int getHeight()
        {
            return 540;
        }

        @Override
        public int getBackBufferWidth()
        {
            return 960;
        }

        @Override
        public int getBackBufferHeight()
        {
            return 540;
        }
    }

    /** Stand-in for the phone's touch screen: it keeps the processor that the game sets. */
    private static final class TouchScreen extends MockInput
    {
        /**
         * Held so press and key reach whatever processor the current screen set.
         */
        private InputProcessor processor;

        @Override
        public void setInputProcessor(InputProcessor processor)
        {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor()
        {
            return processor;
        }
    }
}
