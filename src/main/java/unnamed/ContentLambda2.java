package unnamed;

public final class ContentLambda2 implements o50 {
	public final qq0 modifier;
	public final ti1 textStyle;
	public final long packedSize;
	public final float alpha;
	public final kn colorProvider;

	public ContentLambda2(qq0 modifier, ti1 textStyle, long packedSize, float alpha, kn colorProvider) {
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.packedSize = packedSize;
		this.alpha = alpha;
		this.colorProvider = colorProvider;
	}

	@Override
	public final Object g(Object arg0, Object arg1) {
		h60 composer = (h60) arg0;
		int changed = (Integer) arg1;
		// Bit 0 of changed is passed on; a low two-bit value of 2 makes the second argument false.
		// For example, changed 6 (binary 110) gives 6 & 3 = 2.
		if (composer.N(changed & 1, (changed & 3) != 2)) {
			b10 element = yj1.a;
			qq0 fontSize = je0.P(xl0.i(modifier.f(element), textStyle, w60.Regular, packedSize, composer, 0, 0), alpha);
			fm vert = dm.a(je0.c, a2.t, composer, 0);
			// Long.hashCode folds the 64-bit T to an int (high half XOR low half), which is stored
			// below under a2.I.
			int p = Long.hashCode(composer.T);
			n21 locals = composer.l();
			qq0 mat = wj.Q(composer, fontSize);
			composer.Y();
			if (composer.S) {
				composer.k(fh0.U);
			} else {
				composer.i0();
			}
			j81.v(a2.H, composer, vert);
			j81.v(a2.G, composer, locals);
			Integer hash = p;
			j81.v(a2.I, composer, hash);
			j81.r(composer);
			j81.v(a2.F, composer, mat);
			Integer flags = 6;
			colorProvider.f(gm.a, composer, flags);
			composer.p(true);
		} else {
			composer.Q();
		}
		return dx1.a;
	}
}
