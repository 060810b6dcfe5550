R_JAVA = src/main/java/com/normebex/superwing/R.java
AAR = target/play-services-basement-18.3.0.aar

target/app.apk: $(R_JAVA) src/main/AndroidManifest.xml $(wildcard src/main/res/*/*)
	mkdir -p target/classes
	javac -d target/classes $(R_JAVA)
	mvn -q dependency:copy -Dartifact=com.google.android.gms:play-services-basement:18.3.0:aar -DoutputDirectory=target
	rm -rf target/aar && unzip -q $(AAR) 'res/*' -d target/aar
	aapt package -f -m -J target --output-text-symbols target --auto-add-overlay -M src/main/AndroidManifest.xml \
		-S src/main/res -S target/aar/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk

# Fails, printing them, unless each int constant of R stands at its id in target/R.txt.
test: target/app.apk
	awk '/ class /{type=$$5} / int [[:alnum:]_]+=/{split($$5, c, "[=;]"); print "int " type " " c[1] " " c[2]}' $(R_JAVA) \
		| grep -vxFf target/R.txt; test $$? = 1

.PHONY: test
