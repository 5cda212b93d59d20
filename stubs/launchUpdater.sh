#!/bin/sh
# Stands in for the installed app's launchUpdater.sh, which AZalnetiaUpdaterLauncher runs on Linux as
# `sh <install folder>/launchUpdater.sh gui|cli`: starts the updater (io.zalnetia.updater.ZalnetiaUpdater) from
# this install folder with its argument, and waits for it. Reads stubs.env, written by stubs/run-updater.sh;
# notes the call and the updater's exit status in stub-calls.log.
APP=$(cd "$(dirname "$0")" && pwd)
. "$APP/stubs.env"
echo "launchUpdater.sh $*" >> "$APP/stub-calls.log"
"$JAVA" -Duser.home="$USER_HOME" -cp "$APP_CP" io.zalnetia.updater.ZalnetiaUpdater "$@"
status=$?
echo "updater exited $status" >> "$APP/stub-calls.log"
exit $status
