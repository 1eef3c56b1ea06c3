package unnamed;

import java.util.Comparator;

public

final

class

RankComparator

implements

Comparator

{

// Items without a rank come first, the rest are ordered by descending rank
@Override
public

int

compare

(
Object o1

,

Object o2
)

{

// Both arguments must be RankedItem instances, or the cast throws ClassCastException.
RankedItem
 first
 =
 (
RankedItem
)

o1

;

RankedItem
 second
 =
 (
RankedItem
)

o2

;

Long
 firstRank
 =
 first
 .
 rank
 ;

int
 result
 ;

if

(
firstRank
 ==
 null
)

{

result
 =
 second
 .
 rank
 ==
 null
 ?
 0
 :
 -1
 ;

}

else

{

Long
 secondRank
 =
 second
 .
 rank
 ;

// The operands are swapped for descending order, so with ranks 5 and 9, 9 comes first.
result
 =
 secondRank
 ==
 null
 ?
 1
 :
 secondRank
 .
compareTo
(
firstRank
)

;

}

return

result

;

}

}
