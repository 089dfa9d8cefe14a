package b.a.c.u;

import android.content.Context;

import b.a.c.p.PService;

public class PackageReflectionUtil {

	public static String getPServicePackageName(Context context) {
		return PService.class.getName();
	}
}
