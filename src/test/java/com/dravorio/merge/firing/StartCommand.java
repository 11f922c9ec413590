package com.dravorio.merge.firing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command: starts App and UnityPlayerActivity under Robolectric, then plays the Unity engine's part.
 * It reads calls from the file named by -Dcalls, one a line: a firing_* method of UnityPlayerActivity or a public
 * static method of com.alrebex.bridge.AdBridge, then its arguments (bare words, or "quoted" text such as JSON).
 * Each call runs on the main thread, then a second passes on the main looper's clock, as on a device; the return
 * value is printed, as are the activities and services it started and the toasts and dialogs it showed, and the
 * Unity stand-in prints each message the app sends. Local stand-in servers are started first (LocalServers).
 * Run: mvn -q test -Dtest=StartCommand -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {
    private static final Pattern ARG = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)");

    @Test
    public void run() throws Exception {
        LocalServers.start();
        try {
            // Android creates the manifest's content providers at start; Robolectric leaves that to the caller.
            Context app = RuntimeEnvironment.getApplication();
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                        provider.authority);
            }
            Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
            System.out.println("started " + activity.getClass().getName());
            idle();
            String file = System.getProperty("calls");
            if (file != null) {
                for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                        call(activity, line.trim());
                    }
                }
            }
        } finally {
            LocalServers.stop();
        }
    }

    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static int startIds;
    private static int toastsSeen;
    private static int dialogsSeen;

    /**
     * Lets a second pass, as on a device: the main looper's clock moves with the time waited, so delayed tasks run,
     * and answers from background work and the servers arrive too.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startServices();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android's part: each service the app started is created once, then given each start command. */
    private static void startServices() {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("started " + intent);
                continue;
            }
            String name = intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> service = SERVICES.get(name);
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    SERVICES.put(name, service);
                    System.out.println("started " + name);
                }
                service.withIntent(intent).startCommand(0, ++startIds);
            } catch (Exception e) {
                System.out.println("could not start " + intent + ": " + e);
            }
        }
    }

    /** Prints what the call showed on the screen: the text of a new toast, the title and message of a new dialog. */
    private static void printScreen() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            System.out.println(dialog instanceof AlertDialog
                    ? "dialog " + Shadows.shadowOf((AlertDialog) dialog).getTitle() + ": "
                            + Shadows.shadowOf((AlertDialog) dialog).getMessage()
                    : "dialog " + Shadows.shadowOf(dialog).getTitle());
        }
    }

    private static void call(Activity activity, String line) {
        List<String> words = new ArrayList<>();
        Matcher m = ARG.matcher(line);
        while (m.find()) {
            words.add(m.group(1) != null ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : m.group(2));
        }
        String name = words.remove(0);
        Object target = activity;
        Class<?> type = activity.getClass();
        if (!name.startsWith("firing_")) {
            try {
                type = Class.forName("com.alrebex.bridge.AdBridge");
                target = null;
            } catch (ClassNotFoundException e) {
                System.out.println(name + " -> AdBridge is not in the build");
                return;
            }
        }
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != words.size()
                    || (target == null) != Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Object[] args;
            try {
                args = convert(method.getParameterTypes(), words);
            } catch (RuntimeException e) {
                continue;
            }
            try {
                Object result = method.invoke(target, args);
                idle();
                startActivities();
                System.out.println(name + " " + words + " -> "
                        + (method.getReturnType() == void.class ? "(void)" : String.valueOf(result)));
                printScreen();
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                System.out.println(name + " " + words + " -> threw " + cause);
                cause.printStackTrace(System.out);
            }
            return;
        }
        System.out.println(name + " " + words + " -> no such method with " + words.size() + " arguments");
    }

    /** Android's part: the app's activities that the call started are created and shown. */
    private static void startActivities() {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("started " + intent);
                continue;
            }
            try {
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup();
                System.out.println("started " + intent.getComponent().getClassName());
                idle();
            } catch (Exception e) {
                System.out.println("could not start " + intent + ": " + e);
            }
        }
    }

    private static Object[] convert(Class<?>[] types, List<String> words) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = convert(types[i], words.get(i));
        }
        return args;
    }

    private static Object convert(Class<?> type, String word) {
        try {
            if (type == String.class) return word;
            if (type == int.class || type == Integer.class) return Integer.parseInt(word);
            if (type == long.class || type == Long.class) return Long.parseLong(word);
            if (type == float.class || type == Float.class) return Float.parseFloat(word);
            if (type == double.class || type == Double.class) return Double.parseDouble(word);
            if (type == boolean.class || type == Boolean.class) {
                if (!word.equals("true") && !word.equals("false")) throw new IllegalArgumentException(word);
                return Boolean.parseBoolean(word);
            }
            if (type == JSONObject.class) return new JSONObject(word);
            if (type == JSONArray.class) return new JSONArray(word);
            if (type == Map.class || type == HashMap.class) {
                Map<String, String> map = new HashMap<>();
                JSONObject json = new JSONObject(word);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.getString(key));
                }
                return map;
            }
            if (type.isInterface() && word.equals("listener")) return printingListener(type);
            if (!type.isPrimitive() && word.equals("null")) return null;
        } catch (Exception e) {
            throw new IllegalArgumentException(word, e);
        }
        throw new IllegalArgumentException(type + " from " + word);
    }

    /** A listener that prints each callback it gets: AdBridge's listener arguments are given as the word listener. */
    private static Object printingListener(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            System.out.println("callback " + type.getSimpleName() + "." + method.getName()
                    + (args == null ? "[]" : Arrays.toString(args)));
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return null;
        });
    }
}
