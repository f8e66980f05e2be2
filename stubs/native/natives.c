/* Stand-in for the native libraries dom, g, a, q and hello-jni. Each native method hands back the
 * Java system property named after it (class.method), or null where it is unset. */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
			"(Ljava/lang/String;)Ljava/lang/String;");
	return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

#define PROPERTY(cls, method) \
	JNIEXPORT jstring JNICALL Java_com_live_indiantv_##cls##_##method(JNIEnv *env, jobject self) { \
		return property(env, #cls "." #method); \
	}

PROPERTY(MainActivity, g)
PROPERTY(MainActivity, dom)
PROPERTY(MainActivity, a)
PROPERTY(MainActivity, q)
PROPERTY(PlayingVideoActivity, agcdfxhsgh)
