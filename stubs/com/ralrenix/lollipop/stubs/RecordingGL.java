/*
 * A plain stand-in for the GPU, not a renderer: a GL10 that draws nothing, records each call with
 * its arguments and hands out texture names from glGenTextures. Robolectric has no EGL, so tests
 * and the start run hand it to LRenderer as the GL thread would.
 */
package com.ralrenix.lollipop.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class RecordingGL implements InvocationHandler {

    /** One GL call: the method's name and its arguments. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }
    }

    public final List<Call> calls = new ArrayList<>();
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    private int nextTexture = 1;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "RecordingGL";
        }
        calls.add(new Call(method.getName(), args == null ? new Object[0] : args.clone()));
        if (method.getName().equals("glGenTextures")) {
            int count = (Integer) args[0];
            for (int i = 0; i < count; i++) {
                if (args[1] instanceof int[]) {
                    ((int[]) args[1])[(Integer) args[2] + i] = nextTexture++;
                } else {
                    ((IntBuffer) args[1]).put(nextTexture++);
                }
            }
        }
        // Calls returning an object, such as glGetString, get null here, whereas a real GL10
        // context returns a string; int results are 0.
        return method.getReturnType() == int.class ? 0 : null;
    }

    /** The calls of one GL method, in order. */
    public List<Call> calls(String name) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.name.equals(name)) {
                found.add(call);
            }
        }
        return found;
    }
}
