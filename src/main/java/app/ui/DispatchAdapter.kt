/*
 * Adapts one object to many callback and parsing interfaces, and chooses the behaviour by the
 * integer `kind` given at construction. `kind` is the only state. Each method reads it in a
 * `when`, so one instance acts as only one of the branches. Most methods forward to a library or
 * helper function, and some log or read the clock. The largest method checks and parses serialized
 * AEAD key data into key objects.
 */
package app.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.d0_2
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.startapp.sdk.internal.ng

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.B2
import io.appmetrica.analytics.impl.em
import io.appmetrica.analytics.impl.l6_2

import o7.q1_2

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/**
 * Any `kind` value that a method does not list falls to that method's `else` branch. For example,
 * an instance made with the secondary constructor (kind 1) takes the default path everywhere.
 */
class DispatchAdapter(
    val kind: Int
) : OnCompleteListener<Any?>, lb.x_2, com.google.android.material.textfield.x_2,
    LibraryVersionComponent.VersionExtractor<Context>, OnFailureListener, e5.e_2,
    Continuation<Any?, Any?>, com.startapp.sdk.internal.e3_2,
    OnSuccessListener<Any?>, j7.b_2, e3.u_2, e5.h_2, l6_2, FunctionWithThrowable<Any?, Any?> {

    // Both arguments are ignored; this form always has kind 1
    constructor(source: ba.j, target: v9.n_2) : this(1)

    override fun onComplete(
        task: Task<Any?>
    ) {
        // Only a successful task is logged. Failed and cancelled tasks return without any output.
        if (task.isSuccessful) {
            Log.d("FCM_TOPIC", "Subscribed To ALL Topic")
        }
    }

    /**
     * The exception is discarded, and nothing is logged or rethrown.
     */
    override fun b(e: Exception) {
    }

    override fun c(
        target: e3.t_2,
        item: e3.v_2,
        flag: Boolean
    ) {
        // `flag` is ignored. Kinds 21 to 24 call e, b, f and a, so kind 23 calls `target.f(item)`.
        // Every other kind calls `d`.
        when (kind) {
            21 -> target.e(item)
            22 -> target.b(item)
            23 -> target.f(item)
            24 -> target.a(item)
            else -> target.d(item)
        }
    }

    override fun extract(context: Context): String {
        // Kinds 5, 6 and 7 select c, b and d. Any other kind, such as 0, uses `a`.
        return when (kind) {
            5 -> FirebaseCommonRegistrar.c(context)
            6 -> FirebaseCommonRegistrar.b(context)
            7 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    override fun onFailure(
        e: Exception
    ) {
        // Every failure is forwarded, whatever the value of `kind`.
        FirebaseCrashlytics.a(e)
    }

    override fun a(): Long {
        // This is wall-clock time in milliseconds, so it can move backwards if the device clock is
        // changed.
        return System.currentTimeMillis()
    }

    override fun then(
        task: Task<Any?>
    ): Any? {
        // Only kind 11 uses `d`; every other kind continues with `c`.
        return when (kind) {
            11 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    override fun apply(
        receiver: Any?
    ): Any? {
        // Each branch casts `receiver` to the type it needs. A receiver of another type throws
        // ClassCastException. Kind 13 returns the serialized bytes of the extension. Any unlisted
        // kind expects an Activity.
        return when (kind) {
            10 -> DataTransportCrashlyticsReportSender.a(receiver as CrashlyticsReport)
            13 -> (receiver as MessagingClientEventExtension).toByteArray()
            27 -> B2.b(receiver as ActivityManager)
            else -> em.b(receiver as Activity)
        }
    }

    override fun a(
        e: Throwable
    ): Boolean {
        return io.appmetrica.analytics.impl.g2_2.a(e)
    }

    override fun onSuccess(
        t: Any?
    ) {
        // A null value or a value of any other type fails this cast and throws before `ng.a` is
        // called.
        ng.a(t as AppSetIdInfo)
    }

    /**
     * Each branch checks the type URL in `keyData.a` and parses `keyData.c` as a serialized
     * format. It then requires version 0, checks the sizes and maps the output prefix ordinal to a
     * variant. Last, it builds a key that carries `keyData.f` as its id requirement. A wrong URL
     * throws IllegalArgumentException rather than GeneralSecurityException. Only `d0_2` parse
     * errors are rewrapped; the size and prefix exceptions thrown inside `try` propagate as they
     * are.
     */
    @Throws(GeneralSecurityException::class)
    override fun a(
        keyData: j7.p_2
    ): c7.b_2 {
        // Kinds 16, 17, 18 and 19 handle AES-EAX, AES-GCM, AES-GCM-SIV and ChaCha20Poly1305 keys.
        // Every other kind, including 0, is treated as XChaCha20Poly1305.
        return when (kind) {
            16 -> {
                // The URL is compared before any parsing, so mismatched data is never decoded.
                if (!((keyData.a as String) == "type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to " + "AesEaxParameters.parseParameters"
                    )
                }

                try {
                    // The message is parsed from the bytes in `keyData.c` using the registry
                    // returned by `p_2.a()`.
                    val format = o7.r.D(
                        keyData.c as i_2,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )
                    if (format.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size = format.z().size()
                    // The size is the length of the key field. For example, a 20-byte key throws
                    // InvalidAlgorithmParameterException, which is itself a
                    // GeneralSecurityException.
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                size
                            )
                        )
                    }

                    val ivSize = format.A().y()
                    // The IV size comes from the parameters message, not from the key bytes.
                    if (ivSize != 12 && ivSize != 16) {
                        throw GeneralSecurityException(
                            String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                ivSize
                            )
                        )
                    }

                    val outputPrefixType = keyData.e as q1_2
                    // Ordinals 2 and 4 share one variant. Ordinal 0 and any ordinal above 4 throw.
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d7.j.c
                        2, 4 -> d7.j.d
                        3 -> d7.j.e
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b()
                        )
                    }

                    val parameters = d7.k_2(size, ivSize, 16, variant)
                    // The builder collects the parameters, key bytes and id requirement before
                    // `buildAesEaxKey` runs.
                    val builder = WatchHistoryDao_Impl(17, false)
                    builder.keyBytes = null
                    builder.idRequirement = null
                    builder.parameters = parameters
                    builder.keyBytes = o.l_2(q7.a_2.a(format.z().f()), 9)
                    // Because of the nullable cast, a missing id requirement is allowed. A non-Int
                    // value throws ClassCastException, which the catch does not handle.
                    builder.idRequirement = keyData.f as Int?
                    return builder.buildAesEaxKey()
                } catch (e: d0_2) {
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }

            // GCM reads no IV size from the format. At the position where the EAX branch passes
            // the parsed IV size, this branch passes the fixed value 12.
            17 -> {
                if (
                    (keyData.a as String) != "type.googleapis.com/google.crypto.tink.AesGcmKey"
                ) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesGcmParameters.parseParameters"
                    )
                }
                try {
                    val format = o7.x_2.B(
                        keyData.c as i_2,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )

                    if (format.z() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val size = format.y().size()
                    // The same three key lengths are accepted as for EAX. The version and size
                    // checks read `z()` and `y()` here, whereas EAX uses `B()` and `z()`.
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                size
                            )
                        )
                    }
                    val outputPrefixType = keyData.e as q1_2
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d7.j.f
                        2, 4 -> d7.j.g
                        3 -> d7.j.h
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b()
                        )
                    }
                    val parameters = d7.n_2(size, 12, 16, variant)
                    val builder = WatchHistoryDao_Impl(18, false)
                    builder.keyBytes = null
                    builder.idRequirement = null
                    builder.parameters = parameters
                    // The key bytes come from the format's key field through `q7.a_2.a` and
                    // `o.l_2`, as in the other branches.
                    builder.keyBytes = o.l_2(q7.a_2.a(format.y().f()), 9)
                    builder.idRequirement = keyData.f as Int?
                    return builder.buildAesGcmKey()
                } catch (e: d0_2) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }

            // This branch follows the GCM pattern, but its parameters are built from the size and
            // variant alone.
            18 -> {
                if (
                    (keyData.a as String) != "type.googleapis.com/google.crypto.tink.AesGcmSivKey"
                ) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesGcmSivParameters.parseParameters"
                    )
                }
                try {
                    val format = o7.b0_2.B(
                        keyData.c as i_2,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )
                    if (format.z() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size = format.y().size()
                    // Unlike the EAX and GCM branches, 24-byte keys are rejected here. Only 16 and
                    // 32 pass.
                    if (size != 16 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                size
                            )
                        )
                    }

                    val outputPrefixType = keyData.e as q1_2
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d7.j.i
                        2, 4 -> d7.j.j
                        3 -> d7.j.k
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b()
                        )
                    }
                    val parameters = d7.q_2(size, variant)
                    val builder = WatchHistoryDao_Impl(19, false)
                    builder.keyBytes = null
                    builder.idRequirement = null
                    builder.parameters = parameters
                    builder.keyBytes = o.l_2(q7.a_2.a(format.y().f()), 9)
                    builder.idRequirement = keyData.f as Int?
                    return builder.buildAesGcmSivKey()
                } catch (e: d0_2) {
                    throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                }
            }

            // No key-size check runs in this branch. After the version and prefix checks, the key
            // is produced by one `d7.s_2.b` call instead of a builder.
            19 -> {
                if (
                    (keyData.a as String) != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"
                ) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters"
                    )
                }
                try {
                    val format = o7.j0_2.B(
                        keyData.c as i_2,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )

                    if (format.z() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val outputPrefixType = keyData.e as q1_2
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d7.j.l
                        2, 4 -> d7.j.m
                        3 -> d7.j.n
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b()
                        )
                    }

                    return d7.s_2.b(
                        variant,
                        o.l_2(q7.a_2.a(format.y().f()), 9),
                        keyData.f as Int?
                    )
                } catch (e: d0_2) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }

            else -> {
                // This branch is reached by any kind other than 16 to 19. A non-XChaCha type URL
                // therefore throws IllegalArgumentException.
                if (!((keyData.a as String) == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to " + "XChaCha20Poly1305Parameters.parseParameters"
                    )
                }

                try {
                    val format = o7.t1_2.B(
                        keyData.c as i_2,
                        com.google.crypto.tink.shaded.protobuf.p_2.a()
                    )

                    if (format.z() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val outputPrefixType = keyData.e as q1_2
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d7.j.o
                        2, 4 -> d7.j.p
                        3 -> d7.j.q
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b()
                        )
                    }

                    // Like the ChaCha20Poly1305 branch, this builds the key in one call from the
                    // variant, the key bytes and the id requirement, without a size check.
                    return d7.w_2.b(
                        variant,
                        o.l_2(q7.a_2.a(format.y().f()), 9),
                        keyData.f as Int?
                    )
                } catch (e: d0_2) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }
        }
    }
}
