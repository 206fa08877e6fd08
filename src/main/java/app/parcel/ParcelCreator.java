/*
 * Turns a Parcel into one of 29 object types, picked by the integer kind given at construction,
 * and allocates arrays of the matching type for the Parcelable.Creator contract. Every branch of
 * createFromParcel follows one pattern: ParcelReader.readHeader yields an end position, and a loop
 * reads one int header per field. The loop takes the low 16 bits of that header as the field
 * number and stores the matching read in a local. Unknown numbers go to skipUnknownField, and
 * ensureAtEnd is called before the constructor runs. Fields may arrive in any order; a missing
 * field leaves its local at its starting value, and a repeated field keeps the last value read.
 * The instance holds no state but kind, and several branches hand nested values to other CREATOR
 * objects, so one call can decode a tree of records.
 */
package app.parcel;

import request.ChainedEntry;
import request.CodeMessage;
import request.EventRecord;
import request.FlagTriple;
import request.IntPair;
import request.IntParcel;
import request.IntSetting;
import request.NestedSpec;
import request.RequestParams;
import request.SingleString;
import request.StringPair;
import request.TimedRecord;

import entry.NamedCount;

import records.AccountRequest;
import records.BinderResult;
import records.ConfigFlags;
import records.EntryRecord;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.VersionInfoParcel;

import java.util.ArrayList;

import reader.ParcelReader;

/**
 * Creates the parcelable type selected by {@code kind} from its field-tagged parcel form.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed. newArray and createFromParcel both switch on
     * it, so kind 5 pairs CodeMessage arrays with CodeMessage objects. Values 1 to 28 each name
     * one type; any other value, including 0 and negatives, falls to both default branches and
     * means ConfigFlags.
     */
    public final int kind;

    /**
     * No range check is made here. An out-of-range kind is accepted and only shows up as
     * ConfigFlags output later.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Allocates an empty array of the element type that createFromParcel builds for the same kind.
     * size goes straight into the array creation expression, so 0 gives an empty array and a
     * negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // The case numbers here must stay in step with those in createFromParcel. If a kind were
        // added or renumbered in only one switch, the array element type would differ from the
        // created objects, and storing such an object into the array throws ArrayStoreException.
        switch(this.kind) {
            case 1:
                return new binding.FlaggedBinder[size];
            case 2:
                return new binding.FlaggedBinderPair[size];
            case 3:
                return new StringPair[size];
            case 4:
                return new IntParcel[size];
            case 5:
                return new CodeMessage[size];
            case 6:
                return new ChainedEntry[size];
            case 7:
                return new IntPair[size];
            case 8:
                return new SingleString[size];
            case 9:
                return new FlagTriple[size];
            case 10:
                return new RequestParams[size];
            case 11:
                return new NestedSpec[size];
            case 12:
                return new TimedRecord[size];
            case 13:
                return new EventRecord[size];
            case 14:
                return new IntSetting[size];
            case 15:
                return new overlay.LaunchInfo[size];
            case 16:
                return new AdOverlayInfoParcel[size];
            case 17:
                return new NamedCount[size];
            case 18:
                return new display.DisplayOptions[size];
            case 19:
                return new pairs.TextPair[size];
            case 20:
                return new pairs.TextNumber[size];
            case 21:
                return new GoogleSignInAccount[size];
            case 22:
                return new Scope[size];
            case 23:
                return new Status[size];
            case 24:
                return new records.LabeledInt[size];
            case 25:
                return new records.RecordBatch[size];
            case 26:
                return new EntryRecord[size];
            case 27:
                return new AccountRequest[size];
            case 28:
                return new BinderResult[size];
            // Catches every kind outside 1 to 28, matching the default branch of createFromParcel,
            // which also builds ConfigFlags.
            default:
                return new ConfigFlags[size];
        }
    }

    /**
     * Decodes one object of the kind's type from the parcel's current position. It returns Object
     * because the concrete type depends on kind, so callers cast the result to the type that
     * newArray uses for the same kind.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case is a self-contained decoder in its own braces, so names such as end, header
        // and field can repeat across cases without clashing. Adding a field to a type means
        // adding a case or branch here and a constructor argument in the matching place.
        switch(this.kind) {
            // Kind 1: a boolean at field 1 and a binder at field 2, built as
            // binding.FlaggedBinder.
            case 1: {
                // readHeader runs first, and its result is the parcel position where this object's
                // fields stop. Every loop below compares dataPosition against that bound, and
                // ensureAtEnd receives the same value.
                int end = ParcelReader.readHeader(parcel);
                // Starting values act as defaults. A parcel with no field 1 yields flag false, and
                // one with no field 2 yields a null binder.
                boolean flag = false;
                IBinder binder = null;

                // Runs until the position reaches or passes end. Each branch must consume its
                // field and move dataPosition forward, or the loop would not advance, so any new
                // field handler has to read or skip its data.
                while(parcel.dataPosition() < end) {
                    // The full int is kept as header because every read call takes it along with
                    // the parcel. Only the cast below decides which branch runs.
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, so header 0x00040002 gives field 2
                    // and 0x00080001 gives field 1. The upper 16 bits never affect which branch is
                    // taken.
                    char field = (char)header;
                    // The if chain tests from the outside in. Field 1 falls to the bottom else,
                    // field 2 to the inner else, and any other number reaches skipUnknownField.
                    if (field != 1) {
                        if (field != 2) {
                            // Numbers this decoder does not know, such as 3 for this kind, go to
                            // skipUnknownField with the full header rather than ending the read.
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            binder = ParcelReader.readBinder(parcel, header);
                        }
                    } else {
                        // A repeated field 1 overwrites the earlier value. For example, true then
                        // false leaves flag false.
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }

                // Called once after the loop, with the same end, so the position where the loop
                // stopped is checked against the bound readHeader gave.
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor receives the locals, so a field that never appeared reaches it
                // as its default, here false or null.
                return new binding.FlaggedBinder(flag, binder);
            }
            // Kind 2 extends the layout of kind 1 with a second binder. Field 2 fills firstBinder
            // and field 3 fills secondBinder, matching the constructor's argument order.
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                secondBinder = ParcelReader.readBinder(parcel, header);
                            }
                        } else {
                            firstBinder = ParcelReader.readBinder(parcel, header);
                        }
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new binding.FlaggedBinderPair(flag, firstBinder, secondBinder);
            }
            // Kind 3: two strings at fields 1 and 2. Either stays null if its field is missing,
            // and the constructor takes them in field order.
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            second = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readString(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            // Kind 4 reads only field 2. Field 1 and every other number are skipped, so value
            // stays 0 unless a field 2 is present.
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast is compared directly without a local. Any header whose low 16 bits
                    // differ from 2 is passed on to skipUnknownField.
                    if ((char)header != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new IntParcel(value);
            }
            // Kind 5: an int at field 1, an int at field 2 and a string at field 3. These are
            // passed to CodeMessage in that same order.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                int second = 0;
                String text = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                text = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            second = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new CodeMessage(first, second, text);
            }
            // Kind 6 has five fields. Field 4 is itself a ChainedEntry read through
            // ChainedEntry.CREATOR, so a parcel can hold a chain of entries, each nested in the
            // previous one's field 4.
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                String firstText = null;
                String secondText = null;
                ChainedEntry cause = null;
                IBinder binder = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        binder = ParcelReader.readBinder(parcel, header);
                                    }
                                } else {
                                    // Casting null succeeds in Java, so if readParcelable yields
                                    // null the cause stays null instead of throwing. A non-null
                                    // result of another type would throw ClassCastException here.
                                    cause = (ChainedEntry)ParcelReader.readParcelable(parcel, header, ChainedEntry.CREATOR);
                                }
                            } else {
                                secondText = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            firstText = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field order 1 to 5: code, the two strings, the nested cause
                // and the binder.
                return new ChainedEntry(code, firstText, secondText, cause, binder);
            }
            // Kind 7: ints at fields 1 and 2. Both default to 0 and are passed in field order.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                int second = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            second = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new IntPair(first, second);
            }
            // Kind 8 recognises only field 15. Fields 1 to 14 and every other number are skipped,
            // so value is null unless field 15 is present.
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                String value = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 15) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = ParcelReader.readString(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new SingleString(value);
            }
            // Kind 9 starts its fields at 2, not 1. A field 1, if present, is skipped like any
            // unknown number, and fields 2, 3 and 4 map to first, second and third.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                boolean first = false;
                boolean second = false;
                boolean third = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                third = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            second = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readBoolean(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new FlagTriple(first, second, third);
            }
            // Kind 10 reads twenty-five fields numbered 1 to 25. Each fills one local in
            // declaration order, so the constructor call takes them in field order: field 1 is its
            // first argument and field 25 its last.
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                long longValue = 0L;
                Bundle firstBundle = null;
                int secondInt = 0;
                ArrayList firstList = null;
                boolean firstFlag = false;
                int thirdInt = 0;
                boolean secondFlag = false;
                String firstText = null;
                SingleString singleString = null;
                Location location = null;
                String secondText = null;
                Bundle secondBundle = null;
                Bundle thirdBundle = null;
                ArrayList secondList = null;
                String thirdText = null;
                String fourthText = null;
                boolean thirdFlag = false;
                StringPair stringPair = null;
                int fourthInt = 0;
                String fifthText = null;
                ArrayList thirdList = null;
                int fifthInt = 0;
                String sixthText = null;
                int sixthInt = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch replaces the nested if chain used by smaller kinds. Each case ends
                    // with break, which only leaves the switch; the while loop then reads the next
                    // header.
                    switch((char)header) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            firstBundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 4:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // readList yields a raw ArrayList whose element type is not checked
                            // here. Code that reads firstList, secondList or thirdList has to cast
                            // the elements itself.
                            firstList = ParcelReader.readList(parcel, header);
                            break;
                        case 6:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            thirdInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            // Field 10 nests a SingleString, the type kind 8 builds, and field 19
                            // nests a StringPair, the type kind 3 builds. Both are decoded through
                            // their own CREATOR fields rather than through this instance.
                            singleString = (SingleString)ParcelReader.readParcelable(parcel, header, SingleString.CREATOR);
                            break;
                        case 11:
                            // Location is decoded by the platform's Location.CREATOR. The cast
                            // matches the type that creator produces.
                            location = (Location)ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 13:
                            secondBundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 14:
                            thirdBundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 15:
                            secondList = ParcelReader.readList(parcel, header);
                            break;
                        case 16:
                            thirdText = ParcelReader.readString(parcel, header);
                            break;
                        case 17:
                            fourthText = ParcelReader.readString(parcel, header);
                            break;
                        case 18:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            stringPair = (StringPair)ParcelReader.readParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        case 20:
                            fourthInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            fifthText = ParcelReader.readString(parcel, header);
                            break;
                        case 22:
                            thirdList = ParcelReader.readList(parcel, header);
                            break;
                        case 23:
                            fifthInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            sixthText = ParcelReader.readString(parcel, header);
                            break;
                        case 25:
                            sixthInt = ParcelReader.readInt(parcel, header);
                            break;
                        // Numbers above 25 and 0 land here. The three Bundle fields, 3, 13 and 14,
                        // are read by readBundle and default to null.
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new RequestParams(firstInt, longValue, firstBundle, secondInt, firstList, firstFlag, thirdInt, secondFlag, firstText, singleString, location, secondText, secondBundle, thirdBundle, secondList, thirdText, fourthText, thirdFlag, stringPair, fourthInt, fifthText, thirdList, fifthInt, sixthText, sixthInt);
            }
            // Kind 11 reads fields 2 to 16, and field 1 is not read. Field 8 holds an array of
            // NestedSpec read with NestedSpec.CREATOR, so specs can nest as deep as the data goes.
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                NestedSpec[] children = null;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                boolean seventhFlag = false;
                boolean eighthFlag = false;
                boolean ninthFlag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Cases end with continue instead of break. Because the switch is the last
                    // statement of the loop body, both lead straight to the next loop test, so the
                    // two styles behave the same.
                    switch((char)header) {
                        case 2:
                            name = ParcelReader.readString(parcel, header);
                            continue;
                        case 3:
                            firstInt = ParcelReader.readInt(parcel, header);
                            continue;
                        case 4:
                            secondInt = ParcelReader.readInt(parcel, header);
                            continue;
                        case 5:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 6:
                            thirdInt = ParcelReader.readInt(parcel, header);
                            continue;
                        case 7:
                            fourthInt = ParcelReader.readInt(parcel, header);
                            continue;
                        case 8:
                            // readTypedArray is given NestedSpec.CREATOR and its result is cast to
                            // NestedSpec[]. children stays null if field 8 is absent.
                            children = (NestedSpec[])ParcelReader.readTypedArray(parcel, header, NestedSpec.CREATOR);
                            continue;
                        case 9:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 10:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 11:
                            fourthFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 12:
                            fifthFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 13:
                            sixthFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 14:
                            seventhFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 15:
                            eighthFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 16:
                            ninthFlag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 2 to 16. The nine booleans fields 9 to 16 feed
                // secondFlag to ninthFlag in sequence, with firstFlag from field 5.
                return new NestedSpec(name, firstInt, secondInt, firstFlag, thirdInt, fourthInt, children, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag);
            }
            // Kind 12: ints at fields 1 and 2, a string at field 3 and a long at field 4.
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                String text = null;
                long longValue = 0L;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    longValue = ParcelReader.readLong(parcel, header);
                                }
                            } else {
                                text = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            secondInt = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // TimedRecord takes the long from field 4 before the string from field 3. Here
                // argument order differs from field order, which matters when adding or moving
                // fields.
                return new TimedRecord(firstInt, secondInt, longValue, text);
            }
            // Kind 13 reads eight fields, 1 to 8. Field 3 nests a ChainedEntry, the type kind 6
            // builds, and field 4 holds a Bundle.
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                String firstText = null;
                long longValue = 0L;
                ChainedEntry entry = null;
                Bundle bundle = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            entry = (ChainedEntry)ParcelReader.readParcelable(parcel, header, ChainedEntry.CREATOR);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            thirdText = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            fourthText = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            fifthText = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order. The strings from fields 5 to 8 fill the last four
                // parameters.
                return new EventRecord(firstText, longValue, entry, bundle, secondText, thirdText, fourthText, fifthText);
            }
            // Kind 14 has the same layout as kind 4, a single int at field 2, but builds
            // IntSetting. The cases are kept apart so each returns its own type.
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new IntSetting(value);
            }
            // Kind 15 reads fields 2 to 11: seven strings, an Intent, a binder and a flag. Field 1
            // is not read. The result is the type that kind 16 nests at its field 2.
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            thirdText = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            fourthText = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            fifthText = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            sixthText = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            seventhText = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            // Intent is decoded by the platform's Intent.CREATOR. intent stays
                            // null if field 9 is absent.
                            intent = (Intent)ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 11:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new overlay.LaunchInfo(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, intent, binder, flag);
            }
            // Kind 16 reads fields 2 to 14, 16 to 19 and 24 to 29. Fields 1, 15 and 20 to 23 fall
            // to skipUnknownField like any unknown number. The locals are named by type and order,
            // and the constructor takes them in increasing field order, from launchInfo at field 2
            // to secondFlag at field 29.
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                overlay.LaunchInfo launchInfo = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                IBinder fourthBinder = null;
                String firstText = null;
                boolean firstFlag = false;
                String secondText = null;
                IBinder fifthBinder = null;
                int firstInt = 0;
                int secondInt = 0;
                String thirdText = null;
                VersionInfoParcel versionInfo = null;
                String fourthText = null;
                display.DisplayOptions displayOptions = null;
                IBinder sixthBinder = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                IBinder seventhBinder = null;
                IBinder eighthBinder = null;
                IBinder ninthBinder = null;
                boolean secondFlag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            // Field 2 nests an overlay.LaunchInfo, the type kind 15 builds, and
                            // field 17 a display.DisplayOptions, the type kind 18 builds. Each is
                            // decoded by that class's own CREATOR.
                            launchInfo = (overlay.LaunchInfo)ParcelReader.readParcelable(parcel, header, overlay.LaunchInfo.CREATOR);
                            break;
                        case 3:
                            // Nine fields hold binders: 3 to 6, 10, 18 and 26 to 28. Each is read
                            // with readBinder and left null if absent.
                            firstBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 4:
                            secondBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 5:
                            thirdBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            fourthBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 7:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            fifthBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 11:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            thirdText = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            // VersionInfoParcel is decoded by its own CREATOR. It stays null if
                            // field 14 is missing.
                            versionInfo = (VersionInfoParcel) ParcelReader.readParcelable(parcel, header, VersionInfoParcel.CREATOR);
                            break;
                        case 16:
                            fourthText = ParcelReader.readString(parcel, header);
                            break;
                        case 17:
                            displayOptions = (display.DisplayOptions)ParcelReader.readParcelable(parcel, header, display.DisplayOptions.CREATOR);
                            break;
                        case 18:
                            sixthBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 19:
                            fifthText = ParcelReader.readString(parcel, header);
                            break;
                        case 24:
                            sixthText = ParcelReader.readString(parcel, header);
                            break;
                        case 25:
                            seventhText = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            seventhBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 27:
                            eighthBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 28:
                            ninthBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 29:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        // Unlike most cases in this class, the default here also ends with break.
                        // As the last case, that break changes nothing.
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new AdOverlayInfoParcel(launchInfo, firstBinder, secondBinder, thirdBinder, fourthBinder, firstText, firstFlag, secondText, fifthBinder, firstInt, secondInt, thirdText, versionInfo, fourthText, displayOptions, sixthBinder, fifthText, sixthText, seventhText, seventhBinder, eighthBinder, ninthBinder, secondFlag);
            }
            // Kind 17: a string at field 1 and an int count at field 2, built as NamedCount.
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                int count = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            count = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new NamedCount(text, count);
            }
            // Kind 18 reads fields 2 to 10. Field 6 is the only float in this class and is read
            // without a ParcelReader read helper.
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                String text = null;
                boolean thirdFlag = false;
                float floatValue = 0.0F;
                int intValue = 0;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            // Because the float comes straight from the Parcel, ensureSize is
                            // first given the header and the width 4, the size of a Parcel float.
                            // readFloat then reads the value.
                            ParcelReader.ensureSize(parcel, header, 4);
                            floatValue = parcel.readFloat();
                            break;
                        case 7:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            fourthFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            fifthFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            sixthFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 2 to 10. floatValue stays 0.0F if field 6 is
                // absent.
                return new display.DisplayOptions(firstFlag, secondFlag, text, thirdFlag, floatValue, intValue, fourthFlag, fifthFlag, sixthFlag);
            }
            // Kind 19 has the same two-string layout as kind 3, built as pairs.TextPair.
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            second = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readString(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new pairs.TextPair(first, second);
            }
            // Kind 20: a string at field 1 and an int at field 2, the same layout as kind 17,
            // built as pairs.TextNumber.
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                int number = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            number = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new pairs.TextNumber(text, number);
            }
            // Kind 21 reads twelve fields, 1 to 12, passed to the constructor in field order.
            // Field 6 is a Uri read with Uri.CREATOR, and field 8 is the only long.
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                Uri uri = null;
                String fifthText = null;
                long longValue = 0L;
                String sixthText = null;
                ArrayList scopes = null;
                String seventhText = null;
                String eighthText = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            thirdText = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            fourthText = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri)ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            fifthText = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            sixthText = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            // readTypedList is given Scope.CREATOR, the platform type that kind 22
                            // builds here, and returns a raw ArrayList. scopes stays null if field
                            // 10 is absent.
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            seventhText = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            eighthText = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(versionCode, firstText, secondText, thirdText, fourthText, uri, fifthText, longValue, sixthText, scopes, seventhText, eighthText);
            }
            // Kind 22: an int version code at field 1 and a string at field 2.
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                String text = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Scope takes the string first and the version code second, the reverse of fields
                // 1 and 2.
                return new Scope(text, versionCode);
            }
            // Kind 23: code, message, PendingIntent and a result.StatusDetail at fields 1 to 4.
            // Each object field stays null if missing.
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                String message = null;
                PendingIntent pendingIntent = null;
                result.StatusDetail detail = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    detail = (result.StatusDetail)ParcelReader.readParcelable(parcel, header, result.StatusDetail.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            message = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 4. A parcel with only field 1 gives a Status
                // with a null message, pendingIntent and detail.
                return new Status(code, message, pendingIntent, detail);
            }
            // Kind 24: an int at field 1 and a string at field 2.
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                String text = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // LabeledInt takes (text, value), the reverse of field order 1 and 2.
                return new records.LabeledInt(text, value);
            }
            // Kind 25 reads an int at field 1 and, at field 2, a list built with
            // EntryRecord.CREATOR, the type kind 26 builds. One batch can carry any number of
            // entry records.
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                ArrayList entries = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            entries = ParcelReader.readTypedList(parcel, header, EntryRecord.CREATOR);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new records.RecordBatch(value, entries);
            }
            // Kind 26 reads nine fields, 1 to 9: three ints, two longs, two strings and two more
            // ints, passed in field order.
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                long firstLong = 0L;
                long secondLong = 0L;
                String firstText = null;
                String secondText = null;
                int fourthInt = 0;
                // Unlike every other default in this class, fifthInt starts at -1. A parcel
                // without field 9 gives -1 for that argument, while the other four ints default to
                // 0.
                int fifthInt = -1;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            firstLong = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            secondLong = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            fourthInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            fifthInt = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new EntryRecord(firstInt, secondInt, thirdInt, firstLong, secondLong, firstText, secondText, fourthInt, fifthInt);
            }
            // Kind 27: a version code at field 1, an Account at field 2 decoded by the platform
            // creator, an int at field 3, and a GoogleSignInAccount at field 4, the type kind 21
            // builds.
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                Account account = null;
                int intValue = 0;
                GoogleSignInAccount signInAccount = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    signInAccount = (GoogleSignInAccount)ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                intValue = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            account = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 4. A missing field 2 or 4 leaves that object
                // null.
                return new AccountRequest(versionCode, account, intValue, signInAccount);
            }
            // Kind 28 reads a version code, a binder, a result.StatusDetail and two flags at
            // fields 1 to 5, in constructor order.
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                IBinder binder = null;
                result.StatusDetail detail = null;
                boolean firstFlag = false;
                boolean secondFlag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        secondFlag = ParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    firstFlag = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                // This is the same StatusDetail creator that kind 23 uses at its
                                // field 4.
                                detail = (result.StatusDetail)ParcelReader.readParcelable(parcel, header, result.StatusDetail.CREATOR);
                            }
                        } else {
                            binder = ParcelReader.readBinder(parcel, header);
                        }
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new BinderResult(versionCode, binder, detail, firstFlag, secondFlag);
            }
            // Reached for any kind not in 1 to 28, matching the default of newArray. It reads a
            // version code, two flags and two ints at fields 1 to 5 and builds ConfigFlags.
            default: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstInt = 0;
                int secondInt = 0;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        secondInt = ParcelReader.readInt(parcel, header);
                                    }
                                } else {
                                    firstInt = ParcelReader.readInt(parcel, header);
                                }
                            } else {
                                secondFlag = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 5. A parcel with no fields, where end equals
                // the starting position, gives ConfigFlags with all zeros and false.
                return new ConfigFlags(versionCode, firstFlag, secondFlag, firstInt, secondInt);
            }
        }
    }
}
