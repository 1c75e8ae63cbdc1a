/*
 * Stand-in for the native library hsend_android (libhsend_android.so).
 * Exports every JNI function of com.dravenex.hsend.core.NativeBridge; each one forwards its
 * arguments to the static method of the same name in the Java class nativestub.NativeStandIn
 * (stubs/native/java), which does the work, and returns its result. A Java exception stays
 * pending and is thrown to the caller.
 */
#include <jni.h>

static jclass standIn(JNIEnv *env) {
    return (*env)->FindClass(env, "nativestub/NativeStandIn");
}

#define FORWARD(RET, KIND, NAME, SIG, PARAMS, ...)                                              \
    JNIEXPORT RET JNICALL Java_com_dravenex_hsend_core_NativeBridge_##NAME(JNIEnv *env, jobject self PARAMS) { \
        jclass cls_ = standIn(env);                                                                \
        if (cls_ == NULL) return (RET) 0;                                                          \
        jmethodID m_ = (*env)->GetStaticMethodID(env, cls_, #NAME, SIG);                            \
        if (m_ == NULL) return (RET) 0;                                                          \
        return (RET) (*env)->CallStatic##KIND##Method(env, cls_, m_, ##__VA_ARGS__);                \
    }

#define FORWARD_VOID(NAME, SIG, PARAMS, ...)                                                    \
    JNIEXPORT void JNICALL Java_com_dravenex_hsend_core_NativeBridge_##NAME(JNIEnv *env, jobject self PARAMS) { \
        jclass cls_ = standIn(env);                                                                \
        if (cls_ == NULL) return;                                                                  \
        jmethodID m_ = (*env)->GetStaticMethodID(env, cls_, #NAME, SIG);                            \
        if (m_ == NULL) return;                                                                  \
        (*env)->CallStaticVoidMethod(env, cls_, m_, ##__VA_ARGS__);                                 \
    }

#define S "Ljava/lang/String;"
#define CB "Lcom/dravenex/hsend/core/NativeCallback;"
#define P(...) , __VA_ARGS__

FORWARD_VOID(nativeInit, "()V", )
FORWARD(jlong, Long, nativeCreateCancelToken, "()J", )
FORWARD_VOID(nativeCancelToken, "(J)V", P(jlong a), a)
FORWARD_VOID(nativeFreeCancelToken, "(J)V", P(jlong a), a)
FORWARD(jstring, Object, nativeDiscoveryScanSubnet, "(J" S "I" S ")" S,
        P(jlong a, jstring b, jint c, jstring d), a, b, c, d)
FORWARD(jstring, Object, nativeDiscoveryProbe, "(J" S "I" S ")" S,
        P(jlong a, jstring b, jint c, jstring d), a, b, c, d)
FORWARD(jstring, Object, nativeDiscoveryScanStaged, "(J" S ")" S, P(jlong a, jstring b), a, b)
FORWARD(jstring, Object, nativeStartDiscovery, "(" S CB ")" S, P(jstring a, jobject b), a, b)
FORWARD_VOID(nativeStopDiscovery, "(J)V", P(jlong a), a)
FORWARD_VOID(nativeDiscoverySetAnswering, "(JZ)V", P(jlong a, jboolean b), a, b)
FORWARD_VOID(nativeDiscoveryObserveInbound, "(J" S ")V", P(jlong a, jstring b), a, b)
FORWARD_VOID(nativeDiscoveryReportOutbound, "(J" S S "I" S S ")V",
        P(jlong a, jstring b, jstring c, jint d, jstring e, jstring f), a, b, c, d, e, f)
FORWARD_VOID(nativeDiscoveryAnnounce, "(J)V", P(jlong a), a)
FORWARD(jstring, Object, nativeDiscoveryDevices, "(J)" S, P(jlong a), a)
FORWARD(jstring, Object, nativeSendPrepareUpload, "(" S "J)" S, P(jstring a, jlong b), a, b)
FORWARD(jstring, Object, nativeSendUploadFile, "(" S "IJ" CB ")" S,
        P(jstring a, jint b, jlong c, jobject d), a, b, c, d)
FORWARD(jstring, Object, nativeSendCancel, "(" S ")" S, P(jstring a), a)
FORWARD(jstring, Object, nativeStartServer, "(" S CB ")" S, P(jstring a, jobject b), a, b)
FORWARD_VOID(nativeStopServer, "(J)V", P(jlong a), a)
FORWARD_VOID(nativeCancelServerSession, "(J" S ")V", P(jlong a, jstring b), a, b)
FORWARD_VOID(nativeRespondPrepareUpload, "(J" S S ")V", P(jlong a, jstring b, jstring c), a, b, c)
FORWARD_VOID(nativeRespondFileUpload, "(J" S S S "I)V",
        P(jlong a, jstring b, jstring c, jstring d, jint e), a, b, c, d, e)
FORWARD_VOID(nativeRespondWebPrepareDownload, "(J" S "Z)V", P(jlong a, jstring b, jboolean c), a, b, c)
FORWARD_VOID(nativeRespondWebFileDownload, "(J" S S S "I" S ")V",
        P(jlong a, jstring b, jstring c, jstring d, jint e, jstring f), a, b, c, d, e, f)
FORWARD(jstring, Object, nativeGenerateSecurityContext, "()" S, )
FORWARD(jstring, Object, nativeHashFile, "(" S "IJ" CB ")" S, P(jstring a, jint b, jlong c, jobject d), a, b, c, d)
