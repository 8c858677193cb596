# Unpacks the AAR dependencies into target/ and makes R for the app and the libraries with aapt.
set -e
cd target
mkdir -p aar gen
rm -rf maven-status
for a; do
d=aar/${a##*/}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -d $d/res ] && S="$S -S $d/res"
P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt p -fm --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --extra-packages $P -F r.apk -J gen
javac -d classes $(find gen -name R.java)
