/*
 * Runs all process-wide setup once, when the application is created, and also supplies a
 * builder-derived object through a(). onCreate fills static holders in order: the HTTP cache
 * directory, the application context, an encrypted preferences store, the device code, the server
 * URL and the saved source settings. Later steps read these holders, so their order matters. It
 * then launches background startup jobs, opens the catalog database and checks the package name
 * and signing-certificate digests. A failed check clears the cached session and catalog state.
 * Finally it records a first-launch time and derives a ten-day expiry flag from it.
 */
package com.briretec.playmax;

import B.a0_2;

import F.k_2;

import G3.F_2;

import I4.l_2;

import O4.f_2;

import Z2.e_2;
import Z2.j_2;

import a5.H;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import catalog.CatalogRepository;
import catalog.StartupSelectTask;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

import com.briretec.playmax.core.security.NativeGuard;
import com.briretec.playmax.data.iptv.IptvClient;

import config.ServerConfig;

import db.CatalogDatabase;
import db.CatalogDbHelper;

import device.DeviceCode;

import go.Seq;

import j3.b_2;
import j3.c_2;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import k3.d_2;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import l3.a;

import main.CrashReportHandler;

import net.HttpCache;

import push.PushClient;
import push.PushRegisterTask;
import push.PushRegistrar;

import register.RegisterService;
import register.RegisterTask;

import security.Integrity;
import security.KeyMaterial;

import session.SessionStore;

import state.AppGlobals;
import state.AppState;
import state.EighthStartupTask;
import state.EleventhStartupTask;
import state.FifthStartupTask;
import state.FirstStartupTask;
import state.FourthStartupTask;
import state.NinthStartupTask;
import state.SecondStartupTask;
import state.SeventhStartupTask;
import state.SixthStartupTask;
import state.TenthStartupTask;
import state.ThirdStartupTask;
import state.TwelfthStartupTask;

import u3.n_2;

import util.StringConcat;

import w4.q_2;

public final class P2pApplication extends Application implements e_2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Reads the activity service and asks whether the device is low on RAM. It then rebuilds the
     * builder's default-options record from its own fields. Every field is passed back unchanged
     * except the slot right after allowHardware, which receives lowRam. The builder's q() result
     * is returned.
     */
    public final j_2 a() {
        a0_2 builder = new a0_2(this);
        Object systemService = getSystemService("activity");
        ActivityManager manager;
        if (systemService instanceof ActivityManager) {
            manager = (ActivityManager) systemService;
        } else {
            manager = null;
        }
        // A missing service, or one that is not an ActivityManager, counts as not low-RAM.
        boolean lowRam = manager != null && manager.isLowRamDevice();
        // Copy the default request options, replacing only the low-RAM flag
        c_2 defaults = (c_2) builder.k;
        CoroutineDispatcher interceptorDispatcher = defaults.a;
        b_2 diskCachePolicy = defaults.n;
        b_2 networkCachePolicy = defaults.o;
        CoroutineDispatcher fetcherDispatcher = defaults.b;
        CoroutineDispatcher decoderDispatcher = defaults.c;
        CoroutineDispatcher transformationDispatcher = defaults.d;
        a transitionFactory = defaults.e;
        d_2 precision = defaults.f;
        Bitmap.Config bitmapConfig = defaults.g;
        boolean allowHardware = defaults.h;
        Drawable placeholder = defaults.j;
        Drawable error = defaults.k;
        Drawable fallback = defaults.l;
        b_2 memoryCachePolicy = defaults.m;
        builder.k = new c_2(interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher,
                transitionFactory, precision, bitmapConfig, allowHardware, lowRam, placeholder, error, fallback,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy);
        return builder.q();
    }

    /**
     * Every step sits in one try block. Any throwable, checked or not, is rethrown unchanged
     * through sneakyThrow, so a failure aborts application creation.
     */
    @Override
    public final void onCreate() {
        try {
            boolean graceDefault = false;
            super.onCreate();
            try {
                Seq.setContext(this);
            } catch (Throwable error) {
                // The failure object is discarded, so a context error here does not stop the
                // remaining setup.
                ResultKt.createFailure(error);
            }
            Object cacheDirResult;
            try {
                File cacheDir = getCacheDir();
                cacheDirResult = new File(cacheDir, "http");
            } catch (Throwable error) {
                cacheDirResult = ResultKt.createFailure(error);
            }
            // If building the path fails, the cache directory is left null instead of aborting
            // startup.
            HttpCache.cacheDir = (File) (cacheDirResult instanceof Result.Failure ? null : cacheDirResult);
            Context applicationContext = getApplicationContext();
            AppGlobals.appCtx = applicationContext;
            // The context is stored before this check, and both the keystore setup and the
            // database setup below depend on it.
            if (applicationContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appCtx");
                throw null;
            }
            // Encrypted preferences backed by an Android keystore master key
            k_2 masterKeyBuilder = new k_2(applicationContext);
            int sdk = Build.VERSION.SDK_INT;
            // Rejects a builder that already holds a key-generation spec on API 23+, where the
            // keystore-backed path below is taken.
            if (sdk >= Build.VERSION_CODES.M && (KeyGenParameterSpec) masterKeyBuilder.l_3 != null) {
                throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
            }
            masterKeyBuilder.j = 1;
            I1.a masterKey;
            if (sdk >= Build.VERSION_CODES.M) {
                masterKey = U2.c_2.a(masterKeyBuilder);
            } else {
                // Below API 23 the master key is built from the alias alone.
                String alias = (String) masterKeyBuilder.k;
                masterKey = new I1.a(null, alias);
            }
            Context appContext = AppGlobals.appCtx;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appCtx");
                throw null;
            }
            int tinkConfig = z3.a.a_2;
            n_2.h(z3.c_2.b);
            if (!y3.a.b.get()) {
                Class<F_2> primitiveClass = F_2.class;
                C3.b_2[] wrappers = {new C3.b_2(DeterministicAead.class, 11)};
                n_2.f(new v3.e_2(primitiveClass, wrappers, 8), true);
            }
            v3.a.a();
            Context prefsContext = appContext.getApplicationContext();
            // Two keysets, one for preference names and one for values, are kept in the same
            // "azul_secure" file under separate keyset names. Both are protected by the same
            // keystore key URI, built from the master key alias.
            A3.a keyManagerBuilder = new A3.a();
            keyManagerBuilder.f = u3.b_2.a("");
            if (prefsContext == null) {
                throw new IllegalArgumentException("need an Android context");
            }
            keyManagerBuilder.a_2 = prefsContext;
            keyManagerBuilder.b = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
            keyManagerBuilder.c = "azul_secure";
            String masterKeyAlias = masterKey.j;
            String keyUri = "android-keystore://" + masterKeyAlias;
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyManagerBuilder.d = keyUri;
            a0_2 keysetHandle = keyManagerBuilder.a().a();
            A3.a valueManagerBuilder = new A3.a();
            valueManagerBuilder.f = u3.b_2.a("AES256_GCM");
            valueManagerBuilder.a_2 = prefsContext;
            valueManagerBuilder.b = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
            valueManagerBuilder.c = "azul_secure";
            String valueKeyUri = StringConcat.concat("android-keystore://", masterKeyAlias);
            if (!valueKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueManagerBuilder.d = valueKeyUri;
            a0_2 valueKeysetHandle = valueManagerBuilder.a().a();
            // Names use deterministic encryption, so a given name always encrypts to the same
            // stored key and can be looked up again. Values use randomized AEAD; the value keyset
            // is built from the AES256_GCM template.
            DeterministicAead keyCipher = (DeterministicAead) keysetHandle.H(DeterministicAead.class);
            Aead valueCipher = (Aead) valueKeysetHandle.H(Aead.class);
            SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("azul_secure", Context.MODE_PRIVATE);
            // Every later read of AppGlobals.secure in this method checks for null first, because
            // this is the only assignment in it.
            AppGlobals.secure = new U2.b_2(sharedPreferences, valueCipher, keyCipher);
            // Device code: last six characters of the Android id, upper case
            Object deviceCodeResult;
            try {
                String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                String code;
                if (androidId != null) {
                    // takeLast keeps shorter ids whole. For example "a1b2c3d4e5f6a7b8" becomes
                    // "f6a7b8" and then "F6A7B8".
                    code = StringsKt.takeLast(androidId, 6).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(code, "toUpperCase(...)");
                } else {
                    // A missing id gives "000000", while an exception during the lookup leaves
                    // DeviceCode.value empty.
                    code = "000000";
                }
                deviceCodeResult = "".concat(code);
            } catch (Throwable error) {
                deviceCodeResult = ResultKt.createFailure(error);
            }
            DeviceCode.value = (String) (deviceCodeResult instanceof Result.Failure ? "" : deviceCodeResult);
            Object fallbackUrl = "";
            ServerConfig.context = getApplicationContext();
            // The server URL is kept XOR-obfuscated and Base64-encoded in a string resource
            Object decodedUrl;
            try {
                String encoded = getString(R.string.server_address);
                Intrinsics.checkNotNullExpressionValue(encoded, "getString(...)");
                if (StringsKt.isBlank(encoded)) {
                    decodedUrl = "";
                } else {
                    // Flag 2 is Base64.NO_WRAP. Each decoded byte is XORed with XOR_KEY at index
                    // modulo 16, so the key repeats: the byte at index 16 uses key byte 0 again.
                    byte[] bytes = Base64.decode(encoded, 2);
                    byte[] plain = new byte[bytes.length];
                    int length = bytes.length;
                    for (int index = 0; index < length; index++) {
                        plain[index] = (byte) ((bytes[index] & 0xff ^ KeyMaterial.XOR_KEY[index % 16]) & 0xff);
                    }
                    Charset charset = Charsets.UTF_8;
                    decodedUrl = new String(plain, charset);
                }
            } catch (Throwable error) {
                decodedUrl = ResultKt.createFailure(error);
            }
            // A blank resource or any decoding error leaves serverUrl as an empty string.
            ServerConfig.serverUrl = (String) (!(decodedUrl instanceof Result.Failure) ? decodedUrl : fallbackUrl);
            U2.b_2 secure = AppGlobals.secure;
            if (secure == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secure");
                throw null;
            }
            String emptyDefault = "";
            // A missing value and a null result both become an empty source mode, which then goes
            // to CatalogRepository and AppState.
            String srcMode = secure.getString("src_mode", "");
            if (srcMode == null) {
                srcMode = "";
            }
            U2.b_2 secureForHost = AppGlobals.secure;
            if (secureForHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secure");
                throw null;
            }
            String host = "";
            String savedHost = secureForHost.getString("", "");
            if (savedHost != null) {
                host = savedHost;
            }
            ServerConfig.savedHost = host;
            U2.b_2 secureForPort = AppGlobals.secure;
            if (secureForPort == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secure");
                throw null;
            }
            // The stored port, defaulting to 80, is passed together with the saved host.
            IptvClient.configure(secureForPort.getInt("", 80), host);
            CatalogRepository.sourceMode = srcMode;
            U2.b_2 secureForList = AppGlobals.secure;
            if (secureForList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secure");
                throw null;
            }
            String baseList = secureForList.getString("base_list", "");
            CatalogRepository.baseList = baseList != null ? baseList : emptyDefault;
            AppState.sourceMode.setValue(srcMode);
            CoroutineScope scope = AppState.scope;
            // launch returns at once, so the twelve jobs run alongside the rest of onCreate on
            // AppState.scope. Launch order does not fix the order in which they finish.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThirdStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FourthStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FifthStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SixthStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeventhStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EighthStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NinthStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TenthStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EleventhStartupTask(2, null));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TwelfthStartupTask(2, null));
            String mirrorHost = "";
            if (StringsKt.isBlank("")) {
                mirrorHost = null;
            }
            if (mirrorHost != null) {
                ServerConfig.configureMirrorHost(mirrorHost);
            }
            if (!StringsKt.isBlank(StringsKt.trimEnd(ServerConfig.serverUrl, '/')) && !StringsKt.isBlank("")) {
                BuildersKt.launch(RegisterService.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTask(2, null));
            }
            // started is set before the job is launched, so this block registers at most once per
            // process.
            if (!PushRegistrar.started) {
                String pushBase = StringsKt.trimEnd(ServerConfig.serverUrl, '/');
                if (!StringsKt.isBlank(pushBase) && !StringsKt.isBlank("")) {
                    PushRegistrar.started = true;
                    Object idResult;
                    try {
                        idResult = Settings.Secure.getString(getContentResolver(), "android_id");
                    } catch (Throwable error) {
                        idResult = ResultKt.createFailure(error);
                    }
                    // A failed lookup, a null id or a blank id all become an empty deviceId in the
                    // map.
                    String deviceId = (String) (idResult instanceof Result.Failure ? null : idResult);
                    if (deviceId != null) {
                        if (StringsKt.isBlank(deviceId)) {
                            deviceId = null;
                        }
                        if (deviceId == null) {
                            deviceId = "";
                        }
                    } else {
                        deviceId = "";
                    }
                    Pair deviceIdPair = new Pair("deviceId", deviceId);
                    Integer versionCode = 8;
                    Pair versionCodePair = new Pair("versionCode", versionCode);
                    Pair versionNamePair = new Pair("versionName", "1.0.6");
                    String model = StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString();
                    Pair modelPair = new Pair("model", model);
                    String release = Build.VERSION.RELEASE;
                    Pair androidPair = new Pair("android", release);
                    String packageName = getPackageName();
                    Map map = MapsKt.mapOf(deviceIdPair, versionCodePair, versionNamePair, modelPair, androidPair,
                            new Pair("pkg", packageName));
                    // The shared preferences file "push_seen" is handed to the client together
                    // with the device map and URL.
                    String pushUrl = pushBase.concat("");
                    SharedPreferences seenPrefs = getSharedPreferences("push_seen", Context.MODE_PRIVATE);
                    PushClient client = PushRegistrar.client = new PushClient(map, pushUrl, seenPrefs, null);
                    BuildersKt.launch(PushRegistrar.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushRegisterTask(client, null));
                }
            }
            String crashBase = StringsKt.trimEnd(ServerConfig.serverUrl, '/');
            if (!StringsKt.isBlank(crashBase) && !StringsKt.isBlank("")) {
                // The previous default handler is captured and passed to the new handler when it
                // is installed.
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, previousHandler, crashBase));
            }
            // Holding the lock while checking and assigning the helper means only one helper is
            // created, even if other code takes the same lock.
            synchronized (CatalogDatabase.LOCK) {
                if (CatalogDatabase.helper == null) {
                    Context dbContext = getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(dbContext, "getApplicationContext(...)");
                    CatalogDbHelper helper = new CatalogDbHelper(dbContext, "catalog.db", null, 2);
                    // Write-ahead logging lets SQLite readers proceed while a write is in
                    // progress.
                    helper.setWriteAheadLoggingEnabled(true);
                    CatalogDatabase.helper = helper;
                }
            }
            // The startup job handle is kept in CatalogRepository.startupSelectJob, and the job
            // runs on the repository's own scope.
            CatalogRepository.startupSelectJob = BuildersKt.launch(CatalogRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupSelectTask(2, null));
            // Integrity: package name and SHA-256 digests of the signing certificates
            Set digestSet = Integrity.allowedDigests;
            // Any throwable from the native check is caught and passed to H.j, so it cannot stop
            // startup.
            if (NativeGuard.INSTANCE.isAvailable()) {
                try {
                    NativeGuard.certOk(this);
                } catch (Throwable error) {
                    H.j(error);
                }
            }
            boolean packageOk = l_2.a(getPackageName(), "");
            // A package-name mismatch records "pkg-divergente" and skips the signature check;
            // verified ends up false.
            if (!packageOk) {
                Integrity.failure = "pkg-divergente";
            }
            boolean verified;
            if (packageOk) {
                int signatureOk;
                // With an empty allowlist, signatures are not read and the check passes.
                if (!Integrity.allowedDigests.isEmpty()) {
                    ArrayList signatures = new ArrayList<>();
                    // On API 28+ the flag 134217728 is PackageManager.GET_SIGNING_CERTIFICATES.
                    // Errors are swallowed, which leaves the list empty.
                    if (Build.VERSION.SDK_INT >= 28) {
                        try {
                            SigningInfo signingInfo = getPackageManager().getPackageInfo(getPackageName(), 134217728).signingInfo;
                            if (signingInfo != null) {
                                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                                q_2.f0(signatures, apkContentsSigners == null ? new Signature[0] : apkContentsSigners);
                                // With a single signer, the certificate history is added as well,
                                // so a match on an earlier certificate in the rotation lineage
                                // also passes.
                                if (!signingInfo.hasMultipleSigners()) {
                                    Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                                    q_2.f0(signatures,
                                            signingCertificateHistory == null ? new Signature[0]
                                            : signingCertificateHistory);
                                }
                            }
                        } catch (Throwable error) {
                            H.j(error);
                        }
                    }
                    // If nothing was collected, the code falls back to flag 64,
                    // PackageManager.GET_SIGNATURES.
                    if (signatures.isEmpty()) {
                        try {
                            Signature[] legacySignatures = getPackageManager().getPackageInfo(getPackageName(), 64).signatures;
                            q_2.e0(signatures, w4.j_2.E0(legacySignatures == null ? new Signature[0] : legacySignatures));
                        } catch (Throwable error) {
                            H.j(error);
                        }
                    }
                    if (!signatures.isEmpty()) {
                        check: {
                            scan: {
                                if (!signatures.isEmpty()) {
                                    Iterator iterator = signatures.iterator();
                                    Set allowed;
                                    byte[] digest;
                                    // Each certificate's SHA-256 digest is formatted through
                                    // w4.j_2.H0 and looked up in the allowlist. The first hit sets
                                    // signatureOk to 1 and leaves both blocks; an exhausted
                                    // iterator falls through to 0.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break scan;
                                        }
                                        Signature signature = (Signature) iterator.next();
                                        allowed = Integrity.allowedDigests;
                                        byte[] certBytes = signature.toByteArray();
                                        l_2.e(certBytes, "toByteArray(...)");
                                        digest = MessageDigest.getInstance("SHA-256").digest(certBytes);
                                        l_2.e(digest, "digest(...)");
                                    } while (!allowed.contains(w4.j_2.H0(digest, "", null, null, new Q4.v_2(4), 30)));
                                    signatureOk = 1;
                                    break check;
                                }
                            }
                            signatureOk = 0;
                        }
                        // A match clears the failure text to an empty string; no match records
                        // "sig-divergente".
                        Integrity.failure = signatureOk != 0 ? "" : "sig-divergente";
                    } else {
                        // If no signatures could be read, "sig-indisponivel" is recorded, but
                        // signatureOk stays 1, so verified remains true.
                        Integrity.failure = "sig-indisponivel";
                        signatureOk = 1;
                    }
                } else {
                    signatureOk = 1;
                }
                if (signatureOk != 0) {
                    verified = true;
                } else {
                    verified = false;
                }
            } else {
                verified = false;
            }
            boolean blocked = !verified;
            // AppState receives the inverse of verified.
            AppState.integrityFailed.setValue(blocked);
            if (!verified) {
                // A failed check clears the cached token, account and profile, marks the session
                // unauthorized, and empties the cached channels and app state. Errors during this
                // cleanup are passed to H.j and do not stop startup.
                try {
                    SessionStore.cachedToken = null;
                    SessionStore.cachedAccount = null;
                    SessionStore.cachedProfile = null;
                    SessionStore.authorized = false;
                    CatalogRepository repository = CatalogRepository.INSTANCE;
                    CatalogRepository.clearCachedChannels();
                    AppState.resetState();
                } catch (Throwable error) {
                    H.j(error);
                }
            }
            String graceServerUrl = ServerConfig.serverUrl;
            if ((!f_2.f0(ServerConfig.serverUrl)
                    && !f_2.f0("")
                    ? 1 : 0) != 0) {
                U2.b_2 secureForGrace = AppGlobals.secure;
                if (secureForGrace == null) {
                    l_2.j("secure");
                    throw null;
                }
                long firstLaunch = secureForGrace.getLong("", 0L);
                // The first-launch time is stored only when it is absent or not positive, so later
                // launches keep the original time.
                if (firstLaunch <= 0L) {
                    firstLaunch = System.currentTimeMillis();
                    U2.b_2 secureForSave = AppGlobals.secure;
                    if (secureForSave == null) {
                        l_2.j("secure");
                        throw null;
                    }
                    U2.a editor = (U2.a) secureForSave.edit();
                    editor.putLong("", firstLaunch);
                    editor.apply();
                }
                // More than ten days since the first launch
                AppState.trialExpired.setValue(System.currentTimeMillis() - firstLaunch > 864000000L ? true : graceDefault);
            }
        } catch (Throwable thrown) {
            // The same throwable object reaches the caller, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is while the
     * compiler treats it as unchecked. The declared return type lets callers write "throw
     * sneakyThrow(...)", but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
